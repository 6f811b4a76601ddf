/*
 * List screen for one site's news index. createAdapter supplies YXGTopicListLoader, whose loadData
 * parses each li in div.newslefttingty > ul through parseItem and then follows the 下一页 link.
 * currentUrl and pageBaseUrl come from the page-0 URL, and currentUrl advances after each fetch,
 * so pages must load in order until markFinished. Selecting a row launches YXGTopicContentActivity
 * with its title and link.
 */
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
            // Brief text is shown in the compact style for this list.
            setCompactBrief(true);
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View convertView, int position, long id) {
            TopicItem topic = (TopicItem) getItem(position);
            YXGTopicContentActivity.launch(getContext(), topic.title, topic.link, YXGTopicContentActivity.class);
        }

        String currentUrl;
        String pageBaseUrl;

        /**
         * Every li needs an a, or titleElement is null and the page load throws; the span.newstime
         * date is optional.
         */
        TopicItem parseItem(org.jsoup.nodes.Element element) {
            TopicItem item = new TopicItem();
            org.jsoup.nodes.Element titleElement = element.select("a").first();
            item.link = titleElement.attr("href");
            item.title = titleElement.text();

            org.jsoup.nodes.Element spanElement = element.select("span.newstime").first();
            if (spanElement != null) {
                item.date = spanElement.text();
            }
            return item;
        }

        @Override
        public Object loadData(String url, int page) {
            if (page == 0) {
                currentUrl = url;
                // pageBaseUrl is kept from the first page so that later relative hrefs join the
                // same parent.
                pageBaseUrl = parentUrl(currentUrl);
            }

            ArrayList<TopicItem> result = new ArrayList<TopicItem>();

            HtmlParser htmlParser = new HtmlParser(currentUrl);
            Document doc = htmlParser.parse();
            org.jsoup.select.Elements items = doc.select("div.newslefttingty > ul > li");
            int N = items.size();
            for (int i = 0; i < N; ++i) {
                TopicItem item = parseItem(items.get(i));
                result.add(item);
            }

            org.jsoup.nodes.Element p = doc.select("a:contains(下一页)").first();
            if (p != null && p.hasAttr("href")) {
                // Next page URL is the parent of the first URL (ending in a slash), then the relative href.
                currentUrl = String.format("%s%s", pageBaseUrl, p.attr("href"));
            }
            else {
                markFinished();
            }

            return result;
        }
    }

    @Override
    public TopicListAdapter createAdapter() { return new YXGTopicListLoader(this); }
}
