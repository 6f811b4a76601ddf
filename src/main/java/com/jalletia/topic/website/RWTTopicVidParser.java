package com.jalletia.topic.website;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.StringUtils;

class RWTTopicVidParser implements TopicContentActivity.HtmlNodeExtractor {
    final RWTTopicContentActivity activity;
    RWTTopicVidParser(RWTTopicContentActivity activity) {
        this.activity = activity;
    }

    /**
     * Takes the text between "vid=" and "&amp" in the element's inner HTML.
     */
    @Override
    public String extractText(org.jsoup.nodes.Element element) {
        return StringUtils.substringBetween(element.html(), "vid=", "&amp");
    }
}
