/*
 * Content page for one site's articles. loadTopic fetches the URL, takes an optional date from the
 * first span in div.newstextleft and the HTML of div.news_neirong as the body, and uses the title
 * the screen was opened with. processContent runs the body through escapeHref, and onCreate
 * installs YXGTopicLinkHandler after the base setup.
 */
package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicData.Topic2;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;

public class YXGTopicContentActivity extends TopicContentActivity {
    public static boolean matchesGameUrl(String url) {
        // The whole URL must match two alphanumeric path segments followed by a numeric page, e.g.
        // ".../a1/b2/123.html".
        return url.matches("http://www\\.gamedog\\.cn/[a-zA-Z0-9]+/[a-zA-Z0-9]+/[\\d]+\\.html");
    }

    @Override
    public String processContent(String content) {
        return escapeHref(content);
    }

    @Override
    public Topic2 loadTopic(String url, int page) throws Exception {
        Topic2 topic = new Topic2();

        Document doc = new HtmlParser(url).parse();
        org.jsoup.nodes.Element head = doc.select("div.newstextleft").first();
        // A missing head or span is caught, leaving date unset.
        try {
            topic.date = head.select("span").first().text();
        }
        catch (Exception ignored) {}

        topic.title = getTopicTitle();
        // Unlike the date, a missing div.news_neirong is not caught, so loadTopic throws.
        topic.content = doc.select("div.news_neirong").first().html();

        return topic;
    }

    @Override
    protected void onCreate(Bundle args) {
        super.onCreate(args);
        setWebViewListener(new YXGTopicLinkHandler(this));
    }
}
