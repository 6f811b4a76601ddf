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
        public void bindItem(int position, TopicListAdapter.TopicItem value) {
            TopicListAdapter.TopicItem topic = (TopicListAdapter.TopicItem)getItemAt(position);
            YXGTopicContentActivity.launch(getContext(), topic.title, topic.link, YXGTopicContentActivity.class);
        }

        @Override
        public void setPageListener(ItemView pageView) {
            pageView.applyCompactStyle();
        }

        String baseUrl;
        String currentUrl;

        @Override
        public Object loadData(String url, int pageIndex) {
            // The first page resets the cursor; later pages follow the stored next-page URL and
            // ignore the url argument.
            if (pageIndex == 0) {
                currentUrl = url;
                baseUrl = TopicListAdapter.parentUrl(url);
            }

            ArrayList<TopicListAdapter.TopicItem> result = new ArrayList<TopicListAdapter.TopicItem>();

            HtmlParser htmlParser = new HtmlParser(currentUrl);
            Document doc = htmlParser.parse();

            for (org.jsoup.nodes.f d : doc.f("ul[id=daquan_list] > li")) {
                TopicListAdapter.TopicItem item = new TopicListAdapter.TopicItem();
                // Each item is added before its fields are filled, so an entry without a link
                // still appears.
                result.add(item);

                item.imageUrl = TopicListAdapter.extractImageSrc(d);
                org.jsoup.nodes.f ea = d.f("a").k();
                item.title = ea.E();
                item.link = ea.H("href");
            }

            org.jsoup.nodes.f p = doc.f("a:contains(下一页)").k();
            // The next link must carry an href; otherwise loading is marked finished.
            if (p != null && p.I("href")) {
                // The relative href is joined with a slash to the parent of the first URL.
                currentUrl = String.format("%s/%s", baseUrl, p.H("href"));
            }
            else {
                setLoadFinished();
            }

            return result;
        }
    }
}
