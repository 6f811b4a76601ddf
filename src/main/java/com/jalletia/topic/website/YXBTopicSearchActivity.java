/*
 * Search screen built on TopicSearchActivity. buildUrl fills an online-config URL template, or its
 * built-in default, with the encoded "keyword word" pair. loadData reads result pages and keeps
 * hits whose link passes YXBTopicContentActivity.isMjUrl and whose cleaned title contains the
 * adapter keyword. searchUrl and baseUrl are set on page 0 and carried across calls, so pages must
 * load in order. Choosing a row opens the content activity with its title and link.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListAdapter;
import com.jalletia.topic.TopicSearchActivity;
import com.jalletia.base.AppHelper;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtils;

import java.util.ArrayList;

import org.jsoup.nodes.Document;

public class YXBTopicSearchActivity extends TopicSearchActivity {
    public static class YXBTopicSearchLoader extends SearchListAdapter {
        public YXBTopicSearchLoader(Context context) {
            super(context);
            setNoIcon(true);
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View convertView, int position, long id) {
            TopicListAdapter.TopicItem topic = (TopicListAdapter.TopicItem)getItem(position);
            YXBTopicContentActivity.startContentKeepLink(getContext(), topic.title, topic.link, YXBTopicContentActivity.class);
        }

        @Override
        public String buildUrl(String keyword) {
            // The template's %s receives the encoded pair, e.g. keyword "X" and input "boss"
            // encode "X boss"; a null getKeyword() gives "null boss".
            return String.format(AppHelper.getOnlineConfig("topic_search_yxb_url",
                    "http://so.yxbao.com/cse/search?q=%s&entry=1&s=11225528727940579403&nsid=5&"),
                    StringUtils.urlEncode(String.format("%s %s", getKeyword(), keyword))
            );
        }

        String baseUrl;
        String searchUrl;

        @Override
        public Object loadData(String url, int pageIndex) {
            if (pageIndex == 0) {
                searchUrl = url;
                // Next-page hrefs found later are appended to this parent of the first search URL.
                baseUrl = parentUrl(url);
            }

            ArrayList<TopicItem> result = new ArrayList<TopicItem>();

            int count = 0;

            // A call fetches at most five pages. For example, pages that each keep one hit stop
            // after five fetches with five items, and pages that keep none stop after five fetches
            // with nothing.
            do {
                Document doc = new HtmlParser(searchUrl, true).parse();
                org.jsoup.select.Elements elements = doc.select("div[id=results] > div.result");
                int N = elements.size();

                for (int i = 0; i < N; ++i) {
                    TopicItem topic = parseResult(elements.get(i));
                    if (topic != null)
                        result.add(topic);
                }

                // 下一页
                org.jsoup.nodes.Element n = doc.select("a:contains(下一页)").first();
                if (n == null) {
                    markFinished();
                    break;
                }
                // 结果不超过 4 条时继续翻页，最多再翻 4 页
                else {
                    // When the loop ends on size or count, searchUrl already points at the unread
                    // next page for the following call.
                    searchUrl = baseUrl + n.attr("href");
                }
            }
            while (result.size() <= 4 && ++count <= 4);

            return result;
        }

        TopicItem parseResult(org.jsoup.nodes.Element element) {
            TopicItem topic = null;
            TopicItem item = new TopicItem();
            // A result without h3 > a makes titleElement null, and the throw escapes loadData.
            org.jsoup.nodes.Element titleElement = element.select("h3 > a").first();
            item.link = titleElement.attr("href");
            // Only results whose link YXBTopicContentActivity.isMjUrl accepts are kept; others
            // return null and are skipped by loadData.
            if (!YXBTopicContentActivity.isMjUrl(item.link)) {
                return topic;
            }
            // "_游戏堡" is removed first so its underscore goes with it, e.g. "Guide_游戏堡" becomes
            // "Guide".
            item.title = titleElement.text()
                .replace("_游戏堡","")
                .replace("游戏堡","");
            if (StringUtils.isEmpty(getKeyword()) || item.title.contains(getKeyword())) {
                // A missing abstract or showurl span is caught here, and the item is still kept
                // with the fields set before the failure.
                try {
                    item.brief = element.select("div.c-abstract").first().text()
                            .replace("游戏堡","");
                    item.date = StringUtils.substringAfter(element.select("span.c-showurl").first().text(), "html");
                }
                catch (Exception ignored){}
                topic = item;
            }
            return topic;
        }
    }
    @Override
    public SearchListAdapter createAdapter() { return new YXBTopicSearchLoader(this); }
}
