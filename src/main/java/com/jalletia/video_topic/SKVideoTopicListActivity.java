/*
 * Pages through video search results and opens a chosen result in the video player.
 * SearchResultLoader.loadData turns each div.sk-vlist > div.v block into a TopicItem with image,
 * title and link, plus duration and publish date when present. It keeps the next-page address in
 * nextUrl between calls. search and start both build the first-page URL with buildSearchUrl from
 * the URL-encoded keyword.
 */
package com.jalletia.video_topic;

import android.content.Context;

import com.jalletia.topic.TopicListAdapter;
import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtils;
import com.jalletia.video.VideoRouter;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class SKVideoTopicListActivity extends VideoTopicListActivity {

    public static class SearchResultLoader extends VideoTopicListLoader {
        /**
         * Taken from the url argument on page 0 and replaced after each page, so pages must be
         * loaded in order starting at 0.
         */
        String nextUrl;

        public SearchResultLoader(Context context) {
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
            // For page 0 the url argument is the start URL; otherwise nextUrl from the last page
            // is used.
            if (page == 0) {
                nextUrl = url;
            }

            Document document = new HtmlParser(nextUrl, true).parse();

            ArrayList<TopicItem> items = new ArrayList<TopicListAdapter.TopicItem>();

            for (Element element : document.select("div.sk-vlist > div.v")) {
                TopicItem item = new TopicItem();
                items.add(item);

                item.imageUrl = TopicListAdapter.extractImageSrc(element);

                Element a = element.select("div.v-meta-title > a").first();
                item.title = a.attr("title");
                item.link = a.attr("href");

                // Duration and date are optional: if v-time is missing neither is set, and if only
                // pub is missing the duration is kept; either way the exception is swallowed and
                // the item stays listed.
                try {
                    item.extra = element.select("span.v-time").first().text();
                    item.date = element.select("span.pub").first().text();
                } catch (Exception e) {

                }
            }

            Element next = document.select("a:contains(下一页)").first();

            // An empty page also ends paging, even when a next-page link is present.
            if (next == null || !next.hasAttr("href") || items.size() == 0)
                markFinished();
            else {
                // The next-page href is site-relative and gets the host prefixed.
                nextUrl = "http://www.soku.com" + next.attr("href");
            }

            return items;
        }

        public void search(String keyword) {
            reload(buildSearchUrl(keyword));
        }

        public static String buildSearchUrl(String keyword) {
            return "http://www.soku.com/search_video/q_" + StringUtils.urlEncode(keyword);
        }
    }

    @Override
    public VideoTopicListLoader createAdapter() {
        return new SearchResultLoader(this);
    }

    public static void start(Context context, String title, String key) {
        start(context, SKVideoTopicListActivity.class, title, SearchResultLoader.buildSearchUrl(key));
    }

}
