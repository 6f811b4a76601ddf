/*
 * Extractor that returns the quoted first argument of a loadPlayer(1,"…") call in the element's
 * inner HTML. For example, loadPlayer(1,"abc") gives "abc". The result of substringBetween is
 * returned unchanged.
 */
package com.jalletia.topic.website;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.StringUtils;

class YXBTopicPlayerOneParser implements TopicContentActivity.HtmlNodeExtractor {
    final YXBTopicContentActivity activity;
    YXBTopicPlayerOneParser(YXBTopicContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public String extractText(org.jsoup.nodes.Element element) {
        return StringUtils.substringBetween(element.html(), "loadPlayer(1,\"", "\"");
    }
}
