/*
 * Loads one article page into a Topic2 for the base content activity and registers a
 * YBYBSTopicLinkHandler for link clicks. loadTopic parses the page with the extra HtmlParser flag
 * and takes the date from the article header. It then drops tables containing 18183 and keeps the
 * div.article_box HTML. processContent escapes links when the content is shown.
 */
package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicData;
import com.jalletia.topic.TopicData.Topic2;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class YBYBSTopicContentActivity extends TopicContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWebViewListener(new YBYBSTopicLinkHandler(this));
    }

    @Override
    public String processContent(String content) {
        return escapeHref(content);
    }

    @Override
    public TopicData.Topic2 loadTopic(String url, int pageNo) throws Exception {
        Topic2 topic = new Topic2();
        Document document = new HtmlParser(url, true).parse();
        Element headNode = document.select("div.la_article").first();

        try {
            topic.title = getTopicTitle();
            // If reading the date fails the title is set again, so the title is always taken from
            // getTopicTitle.
            topic.date = headNode.select("span:contains(时间)").first().text();
        } catch (Exception e) {
            topic.title = getTopicTitle();
        }

        Element contentNode = document.select("div.article_box").first();
        // The selector matches any table with a descendant whose text contains the string, and the
        // whole table is removed.
        Elements ads = contentNode.select("table:has(:contains(18183))");
        if(ads != null) {
            ads.remove();
        }
        topic.content = contentNode.html();
        topic.content = removeSubstring(topic.content, "以上就是");

        return topic;
    }


}
