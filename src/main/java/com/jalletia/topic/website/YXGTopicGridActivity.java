/*
 * Grid screen of image-and-title items from one site's list pages. createAdapter supplies
 * YXGTopicGridLoader, whose loadData reads each li of ul#daquan_list into a TopicItem and then
 * follows the 下一页 link. baseUrl and currentUrl come from the page-0 URL, and currentUrl advances
 * after each fetch, so pages load in order until markFinished is called. Opening an item launches
 * YXGTopicContentActivity; item views use the compact style.
 */
package com.jalletia.topic.website;

import android.content.Context;

import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.HtmlParser;
import com.jalletia.video_topic.ImageTextLoader;
import com.jalletia.video_topic.VideoTopicGridActivity;

import java.util.ArrayList;

import org.jsoup.nodes.Document;

public class YXGTopicGridActivity extends VideoTopicGridActivity {
    @Override
    public ImageTextLoader createAdapter() { return new YXGTopicGridLoader(this); }

    public static class YXGTopicGridLoader extends ImageTextLoader {
        public YXGTopicGridLoader(Context context) {
            super(context);
        }

        @Override
        public void openItem(int position, TopicListAdapter.TopicItem value) {
            // The item is fetched again by position through getItem.
            TopicListAdapter.TopicItem topic = (TopicListAdapter.TopicItem)getItem(position);
            YXGTopicContentActivity.launch(getContext(), topic.title, topic.link, YXGTopicContentActivity.class);
        }

        @Override
        public void initItemView(ItemView pageView) {
            pageView.applyCompactStyle();
        }

        String baseUrl;
        String currentUrl;

        @Override
        public Object loadData(String url, int pageIndex) {
            if (pageIndex == 0) {
                currentUrl = url;
                // baseUrl is fixed at the first page so that every later relative href joins the
                // same parent.
                baseUrl = TopicListAdapter.parentUrl(url);
            }

            ArrayList<TopicListAdapter.TopicItem> result = new ArrayList<TopicListAdapter.TopicItem>();

            HtmlParser htmlParser = new HtmlParser(currentUrl);
            Document doc = htmlParser.parse();

            for (org.jsoup.nodes.Element d : doc.select("ul[id=daquan_list] > li")) {
                TopicListAdapter.TopicItem item = new TopicListAdapter.TopicItem();
                // The item is added before the anchor check, so an li without an a stays in the
                // list with only imageUrl set.
                result.add(item);

                item.imageUrl = TopicListAdapter.extractImageSrc(d);
                org.jsoup.nodes.Element ea = d.select("a").first();
                if (ea == null)
                    continue;
                item.title = ea.text();
                item.link = ea.attr("href");
            }

            org.jsoup.nodes.Element p = doc.select("a:contains(下一页)").first();
            if (p != null && p.hasAttr("href")) {
                // The relative href is joined to the parent of the first URL, which ends in a slash.
                currentUrl = String.format("%s%s", baseUrl, p.attr("href"));
            }
            else {
                markFinished();
            }

            return result;
        }
    }
}
