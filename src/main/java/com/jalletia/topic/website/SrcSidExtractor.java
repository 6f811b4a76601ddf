/*
 * Returns the text between "sid/" and the next "/" in the given element's own src attribute.
 */
package com.jalletia.topic.website;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.StringUtils;

//get the sid from the src attribute
class SrcSidExtractor implements TopicContentActivity.HtmlNodeExtractor{
	final YXWTopicContentActivity activity;
	
	SrcSidExtractor(YXWTopicContentActivity activity){
		this.activity = activity;
	}

	@Override
	public String extractText(org.jsoup.nodes.Element e) {
		return StringUtils.substringBetween(e.attr("src"), "sid/", "/");
	}	
}
