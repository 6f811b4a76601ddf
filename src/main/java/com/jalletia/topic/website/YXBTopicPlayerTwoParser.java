/*
 * Extractor that returns the quoted first argument of a loadPlayer(2,"…") call in the element's
 * inner HTML. For example, loadPlayer(2,"abc") gives "abc". The result of substringBetween is
 * returned unchanged.
 */
package com.jalletia.topic.website;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.StringUtils;

class YXBTopicPlayerTwoParser implements TopicContentActivity.HtmlNodeExtractor {
    final YXBTopicContentActivity activity;
    YXBTopicPlayerTwoParser(YXBTopicContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public String extractText(org.jsoup.nodes.Element element) {
        return StringUtils.substringBetween(element.html(), "loadPlayer(2,\"", "\"");
    }
}
