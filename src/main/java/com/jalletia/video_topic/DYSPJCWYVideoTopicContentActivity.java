/*
 * Builds the topic for a video content screen by fetching the URL and keeping the inner HTML of
 * the first div.mplay-bg as content, titled with the current topic title. processContent then
 * returns that HTML unchanged.
 */
package com.jalletia.video_topic;

import com.jalletia.topic.TopicData;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;

public class DYSPJCWYVideoTopicContentActivity extends VideoTopicContentActivity {

    @Override
    public String processContent(String html) {
        return html;
    }

    @Override
    public TopicData.Topic2 loadTopic(String url, int page) throws Exception {
        TopicData.Topic2 topic = new TopicData.Topic2();
        
        Document document = new HtmlParser(url, true).parse();
        topic.title = this.getTopicTitle();
        topic.content = document.select("div.mplay-bg").first().html();

        return topic;
    }

}
