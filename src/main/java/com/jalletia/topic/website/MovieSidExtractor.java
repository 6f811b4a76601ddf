/*
 * Reads the value attribute of the first param element named movie under the given element and
 * returns the text between "sid/" and the next "/".
 */
package com.jalletia.topic.website;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.StringUtils;

//get the sid of a movie
class MovieSidExtractor implements TopicContentActivity.HtmlNodeExtractor{
	final YXWTopicContentActivity activity;
	
	MovieSidExtractor(YXWTopicContentActivity activity){
		this.activity = activity;
	}

	@Override
	public String extractText(org.jsoup.nodes.Element e) {
		return StringUtils.substringBetween(e.select("param[name=movie]").first().attr("value"), "sid/", "/");
	}	
}
