/*
 * Extractor that returns an element's id attribute as its text; an element without an id yields
 * jsoup's empty string.
 */
package com.jalletia.topic.website;

import com.jalletia.topic.TopicContentActivity;

class RWTTopicIdParserAlt implements TopicContentActivity.HtmlNodeExtractor {
    final RWTTopicContentActivity activity;
    RWTTopicIdParserAlt(RWTTopicContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public String extractText(org.jsoup.nodes.Element element) {
        return element.attr("id");
    }
}
