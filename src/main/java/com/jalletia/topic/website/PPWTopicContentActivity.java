/*
 * Loads a topic page, taking the title and date from div.main and the body from div.result. Padded
 * spans, empty paragraphs and two fixed markers are removed from the body. processContent escapes
 * hrefs, and link taps go to PPWTopicLinkHandler.
 */
package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicData;
import com.jalletia.topic.TopicData.Topic2;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class PPWTopicContentActivity extends TopicContentActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setWebViewListener(new PPWTopicLinkHandler(this));
	}

	@Override
	public String processContent(final String content)
	{
		return escapeHref(content);
	}

	@Override
	public TopicData.Topic2 loadTopic(final String url, int page) throws Exception
	{
		Topic2 topic = new Topic2();

		Document document = new HtmlParser(url, true).parse();

		Element main = document.select("div.main").first();
		// A missing div.main, h1 or time span is caught, and the title falls back to
		// getTopicTitle().
		try
		{
			topic.title = main.select("h1").first().text();
			topic.date = main.select("span:contains(时间)").first().text();
		}
		catch (Exception e)
		{
			topic.title = getTopicTitle();
		}

		Element result = document.select("div.result").first();
		// Spans whose style attribute contains "padding" are removed from the document before
		// html() is read.
		result.select("span[style*=padding]").remove();
		// Only bare paragraphs holding nothing but whitespace are removed, such as "<p> </p>"; one
		// with attributes, like "<p class=x></p>", stays.
		topic.content = result.html().replaceAll("<p>[\\s]*</p>", "");
		topic.content = removeSubstring(topic.content, "new_d_bt");
		topic.content = removeSubstring(topic.content, "more_tj_1");

		return topic;

	}
}
