/*
 * Lists a Youku video listing page by page and opens a chosen video through the router.
 * YoukuListLoader.loadData rewrites the first URL to its ascending form and turns each div.items >
 * ul.v block into a TopicItem with image, title, link and optional duration. It takes the next
 * page from the anchor right after the span.current pager marker and stores its absolute URL in
 * nextUrl.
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

public class YKVideoTopicListActivity extends VideoTopicListActivity {

    @Override
    public VideoTopicListLoader createAdapter() {
        return new YoukuListLoader(this);
    }

    public static class YoukuListLoader extends VideoTopicListLoader {
        /**
         * Holds the page the next call loads; set on page 0 and replaced with the next link after
         * each page.
         */
        String nextUrl;

        public YoukuListLoader(Context context) {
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
            // Example: list.html becomes list_ascending_0.html; String.replace changes every .html
            // in the URL, not only the last one.
            if (page == 0)
                nextUrl = url.replace(".html", "_ascending_0.html");

            // Pages are requested in ascending order by rewriting the first page's .html suffix;
            // the pager's links already carry the order.
            Document document = new HtmlParser(nextUrl).parse();

            ArrayList<TopicItem> items = new ArrayList<TopicItem>();

            for (Element element : document.select("div.items > ul.v")) {
                TopicItem item = new TopicItem();
                items.add(item);

                item.imageUrl = TopicListAdapter.extractImageSrc(element);

                Element a = element.select("li.v_title > a").first();
                item.title = a.attr("title");
                item.link = a.attr("href");

                // Duration is optional; a missing li.v_time leaves extra unset.
                try {
                    item.extra = element.select("li.v_time").first().text();
                } catch (Exception ex) {
                }
            }

            // the link to the next page follows the current page marker
            Element current = document.select("span.current").first(), nextA = null;

            if (current != null) {
                nextA = current.nextElementSibling();
                // If the element after the marker is not an anchor, there is no next page.
                if (nextA != null && !nextA.tagName().equals("a"))
                    nextA = null;
            }

            if (nextA == null || !nextA.hasAttr("href"))
                markFinished();
            else {
                // A relative href is resolved against the page's address.
                nextUrl = nextA.absUrl("href");
            }

            return items;
        }

    }

}
