/*
 * Extractor that returns the quoted argument of loadPlayer(2,"…") in the element's inner HTML, up
 * to the next double quote. For example, loadPlayer(2,"xyz") yields "xyz".
 */
package com.jalletia.topic.website;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.StringUtils;

class YXBTopicPlayerTwoParserAlt implements TopicContentActivity.HtmlNodeExtractor {
    final YXBTopicContentActivity activity;
    YXBTopicPlayerTwoParserAlt(YXBTopicContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public String extractText(org.jsoup.nodes.Element element) {
        return StringUtils.substringBetween(element.html(), "loadPlayer(2,\"", "\"");
    }
}
