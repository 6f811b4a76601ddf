/*
 * Search screen built on TopicSearchActivity for one download site. buildUrl encodes the "keyword
 * word" pair into a fixed query URL, loadData fetches result pages and keeps the hits that
 * parseResult accepts, and choosing a row opens YXWTopicContentActivity. currentUrl is set on page
 * 0 and carried across calls, and a call may read up to five pages while four or fewer hits are
 * kept.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListAdapter;
import com.jalletia.topic.TopicSearchActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtils;

import java.util.ArrayList;

import org.jsoup.nodes.Document;

public class YXWTopicSearchActivity extends TopicSearchActivity {
    public static class YXWTopicSearchLoader extends SearchListAdapter {
        public YXWTopicSearchLoader(Context context) {
            super(context);
            setNoIcon(true);
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View convertView, int position, long id) {
            TopicListAdapter.TopicItem topic = (TopicListAdapter.TopicItem)getItem(position);
            YXWTopicContentActivity.launch(getContext(), topic.title, topic.link, YXWTopicContentActivity.class);
        }

        String currentUrl;

        @Override
        public Object loadData(String url, int pageIndex) {
            if (pageIndex == 0) {
                currentUrl = url;
            }

            ArrayList<TopicItem> result = new ArrayList<TopicItem>();

            int count = 0;

            // For example, pages that each keep one hit stop after five fetches with five items,
            // and pages that keep none stop after five empty fetches.
            do {
                Document doc = new HtmlParser(currentUrl, true).parse();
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
                    // The href must be relative to the fixed root; when the loop stops on size or
                    // count, currentUrl already names the unread next page.
                    currentUrl = "http://s.yxdown.com/cse/" + n.attr("href");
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
            // Links rejected by matchesArticleUrl drop the hit before its title is read.
            if (!YXWTopicContentActivity.matchesArticleUrl(item.link))
                return topic;
            // "_游迅网" is removed first so its underscore goes too, e.g. "Guide_游迅网" becomes
            // "Guide".
            item.title = titleElement.text()
                    .replace("_游迅网","")
                    .replace("游迅网","");
            if (StringUtils.isEmpty(getKeyword()) || item.title.contains(getKeyword())) {
                // A missing abstract or showurl span is caught, and the item is still kept with
                // whatever fields were already set.
                try {
                    item.brief = element.select("div.c-abstract").first().text();
                    item.date = StringUtils.substringAfter(element.select("span.c-showurl").first().text(), "html");
                }
                catch (Exception ignored){}
                topic = item;
            }
            return topic;
        }

        //创建搜索的链接
        @Override
        public String buildUrl(String word) {
            // For example, keyword "X" and word "boss" put the encoded "X boss" into q; a null
            // getKeyword() gives "null boss".
            return String.format("http://s.yxdown.com/cse/search?s=821158618189014242&q=%s",
                    StringUtils.urlEncode(String.format("%s %s", getKeyword(), word)));
        }
    }
    @Override
    public SearchListAdapter createAdapter() { return new YXWTopicSearchLoader(this); }
}
