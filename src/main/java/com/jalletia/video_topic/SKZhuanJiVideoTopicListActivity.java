/*
 * Lists the videos inside one album and opens a chosen video in the player.
 * VideoListLoader.loadData turns every div.album_item under div.sk_result into a TopicItem with
 * image, title and link, plus publish date and duration when found. It then stores the
 * site-prefixed next-page link in nextUrl for the following call.
 */
package com.jalletia.video_topic;

import android.content.Context;

import com.jalletia.topic.TopicListAdapter;
import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.util.HtmlParser;
import com.jalletia.video.VideoRouter;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class SKZhuanJiVideoTopicListActivity extends VideoTopicListActivity {

    public static class VideoListLoader extends VideoTopicListLoader {
        /**
         * Reset from url on page 0 and moved forward after each page, so pages are fetched in
         * order.
         */
        String nextUrl;

        public VideoListLoader(Context context) {
            super(context);
        }

        @Override
        public void initItemView(VideoTopicItemView view) {
        }

        @Override
        public void openItem(int position, TopicItem item) {
            VideoRouter.openVideo(getContext(), item.title, item.link, false);
        }

        @Override
        public Object loadData(String url, int page) {
            // For page 0 the url argument is the start URL; later calls continue from nextUrl.
            if (page == 0)
                nextUrl = url;

            Document document = new HtmlParser(nextUrl, true).parse();

            ArrayList<TopicItem> items = new ArrayList<TopicListAdapter.TopicItem>();

            for (Element element : document.select("div.sk_result div.album_item")) {
                TopicItem item = new TopicItem();
                items.add(item);

                item.imageUrl = TopicListAdapter.extractImageSrc(element);

                Element a = element.select("p.tit > a").first();
                item.title = a.attr("title");
                item.link = a.attr("href");

                // The publish date has its 发布: label removed; if either element is missing the
                // exception is ignored and the item is still listed.
                try {
                    item.date = element.select("p:contains(发布)").first().text().replace("发布:", "");
                    item.extra = element.select("div.time").first().text();
                } catch (Exception ex) {

                }
            }

            Element next = document.select("a:contains(下一页)").first();

            // Paging stops when no next-page link with an href exists or when a page yields no
            // items.
            if (next == null || !next.hasAttr("href") || items.size() == 0)
                markFinished();
            else {
                nextUrl = "http://www.soku.com" + next.attr("href");
            }

            return items;
        }
    }

    @Override
    public VideoTopicListLoader createAdapter() {
        return new VideoListLoader(this);
    }

}
