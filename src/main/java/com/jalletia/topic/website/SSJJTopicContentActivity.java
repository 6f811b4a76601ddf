/*
 * Loads one article page and turns it into a Topic2 whose HTML the base activity shows in a web
 * view, with an SSJJTopicLinkHandler listening for link clicks. loadTopic cuts the div.wz_text
 * body out of the page, strips some tables and link blocks, and appends the page-number bar with
 * its relative links prefixed. baseUrl is computed on page 0 and reused for later pages, so
 * loading must start at page 0.
 */
package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicData;
import com.jalletia.topic.TopicData.Topic2;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.R;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SSJJTopicContentActivity extends TopicContentActivity {

    protected String baseUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWebViewListener(new SSJJTopicLinkHandler(this));
    }

    @Override
    public String processContent(String content) {
        return content;
    }

    @Override
    public TopicData.Topic2 loadTopic(String url, int pageNo) throws Exception {
        // Only the first page fixes baseUrl, so follow-up pages keep the prefix derived from the
        // first page's URL.
        if(pageNo == 0) {
            baseUrl = TopicListAdapter.parentUrl(url);
        }

        Topic2 topic = new Topic2();
        Document document = new HtmlParser(url).parse();

        // The date is optional; any missing element in the chain throws, is swallowed, and leaves
        // the date unset.
        try {
            topic.date = document.select("div.leftbar").first().select("li.fut_1").first().text();
        } catch (Exception e) {
        }

        topic.title = getTopicTitle();
        Element article = document.select("div.wz_text").first();
        // One combined selector removes bordered tables and two labelled link blocks in a single
        // pass.
        Elements tables = article.select("table[style^=BORDER-COLLAPSE], " +
                "strong:contains(点击返回), " +
                "p:has(font:has(strong:contains(传送门)))");
        if(tables != null) {
            tables.remove();
        }
        topic.content = removeSubstring(article.html(),
                "更多" + AppUtils.getString(R.string.game_name));

        // processContent returns content unchanged, so link escaping happens here on the article
        // body only; the page bar appended below is not escaped.
        topic.content = escapeHref(topic.content);

        // page links are relative, prefix them with the base url
        Element pageNode = document.select("div.page").first();
        if(pageNode != null) {
            // Every href gets the prefix, e.g. with baseUrl B the attribute href="list_2.html"
            // becomes href="Blist_2.html".
            topic.content += pageNode.outerHtml().replace("href=\"",
                    "href=\"" + baseUrl);
        }

        return topic;
    }

}
