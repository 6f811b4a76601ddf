package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicData;
import com.jalletia.topic.TopicData.Topic2;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;

/**
 * A guide of gonglve.baidu.com (opened from BDTopicListActivity): the title passed in, an optional date and the
 * article body.
 */
public class BDTopicContentActivity extends TopicContentActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setWebViewListener(new BDTopicLinkHandler(this));
	}

	@Override
	public String processContent(final String content)
	{
		// Links are escaped before display.
		return escapeHref(content);
	}

	@Override
	public TopicData.Topic2 loadTopic(final String url, int page) throws Exception
	{
		// The page number is ignored: one fetch per url.
		Topic2 topic = new Topic2();

		Document document = new HtmlParser(url).parse();

		// The title comes from the opener, not from the page.
		topic.title = getTopicTitle();
		try
		{
			// The date is optional.
			topic.date = document.select("span.topic-time").first().text();
		}
		catch (Exception e)
		{
		}

		// A missing content block fails the load.
		topic.content = document.select("div.topic-content").first().html();

		// When no span.topic-time exists, first() is null and date keeps its default.
		return topic;
	}
}
