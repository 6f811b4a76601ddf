package com.jalletia.topic.website;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.HtmlParser;

import java.util.ArrayList;

import org.jsoup.nodes.Document;

public class YXGTopicListActivity extends TopicListActivity {
    public static class YXGTopicListLoader extends TopicListAdapter {
        public static String BASE_URL = "http://online.gamedog.cn";

        public YXGTopicListLoader(Context context) {
            super(context);
            setCompactBrief(true);
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View convertView, int position, long id) {
            TopicItem topic = (TopicItem) getItemAt(position);
            YXGTopicContentActivity.launch(getContext(), topic.title, topic.link, YXGTopicContentActivity.class);
        }

        String currentUrl;
        String pageBaseUrl;

        /**
         * The date span is optional; title and link come from the first anchor in the entry.
         */
        TopicItem parseItem(org.jsoup.nodes.f element) {
            TopicItem item = new TopicItem();
            org.jsoup.nodes.f titleElement = element.f("a").k();
            item.link = titleElement.H("href");
            item.title = titleElement.E();

            org.jsoup.nodes.f spanElement = element.f("span.newstime").k();
            if (spanElement != null) {
                item.date = spanElement.E();
            }
            return item;
        }

        @Override
        public Object loadData(String url, int page) {
            // Only page 0 sets the cursor and base; later calls follow the stored next-page URL.
            if (page == 0) {
                currentUrl = url;
                pageBaseUrl = parentUrl(currentUrl);
            }

            ArrayList<TopicItem> result = new ArrayList<TopicItem>();

            HtmlParser htmlParser = new HtmlParser(currentUrl);
            Document doc = htmlParser.parse();
            org.jsoup.e.c items = doc.f("div.newslefttingty > ul > li");
            int N = items.size();
            for (int i = 0; i < N; ++i) {
                TopicItem item = parseItem(items.b(i));
                result.add(item);
            }

            // A next link without an href counts as the last page too.
            org.jsoup.nodes.f p = doc.f("a:contains(下一页)").k();
            if (p != null && p.I("href")) {
                // Next page URL is the parent of the first URL, a slash, then the relative href.
                currentUrl = String.format("%s/%s", pageBaseUrl, p.H("href"));
            }
            else {
                setNoMorePages();
            }

            return result;
        }
    }

    @Override
    public TopicListAdapter createAdapter() { return new YXGTopicListLoader(this); }
}
