/*
 * Loads one topic page, taking the title from the caller and the date and body from the HTML. Link
 * taps are routed to DLTopicLinkHandler, and processContent escapes hrefs in the body after
 * loadTopic builds the Topic2.
 */
package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicData;
import com.jalletia.topic.TopicData.Topic2;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;

public class DLTopicContentActivity extends TopicContentActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setWebViewListener(new DLTopicLinkHandler(this));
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

		Document document = new HtmlParser(url).parse();

		try
		{
			// Both branches set the same title; the try only guards the date lookup, whose first()
			// is null when no head div contains the time label.
			topic.title = getTopicTitle();
			topic.date = document.select("div.module-head > div:contains(时间)").first().text();
		}
		catch (Exception e)
		{
			topic.title = getTopicTitle();
		}

		// Unlike the date, a missing content block is not caught, so the exception leaves
		// loadTopic.
		topic.content = document.select("div.module-cont").first().html();

		return topic;
	}
}
