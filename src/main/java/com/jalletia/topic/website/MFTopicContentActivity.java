/*
 * Loads a topic page, taking the title and date from its heading block and the body from the
 * article block. Paragraphs with a fixed group notice are dropped, and the html passes through
 * removeSubstring with a fixed marker. processContent escapes hrefs, and link taps go to
 * MFTopicLinkHandler; matchesPageUrl is a standalone check of a URL's shape.
 */
package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicData;
import com.jalletia.topic.TopicData.Topic2;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MFTopicContentActivity extends TopicContentActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setWebViewListener(new MFTopicLinkHandler(this));
	}

	@Override
	public String processContent(final String content)
	{
		return escapeHref(content);
	}

	@Override
	public TopicData.Topic2 loadTopic(final String urlAddress, int page) throws Exception
	{
		Topic2 topic = new Topic2();

		Document document = new HtmlParser(urlAddress, true).parse();

		Element head = document.select("div.publicTitle").first();

		// If div.publicTitle, its h1 or the time span is missing, the exception is caught and the
		// title falls back to getTopicTitle(); a missing date span still keeps the h1 title set
		// just before it.
		try
		{
			topic.title = head.select("h1").first().text();
			topic.date = head.select("span:contains(时间)").first().text();
		}
		catch (Exception e)
		{
			topic.title = getTopicTitle();
		}

		// A page without div.article-conts throws below and the load fails.
		Element article = document.select("div.article-conts").first();
		// Paragraphs containing the group text are removed before html() is read, so they never
		// reach the content.
		Elements eles = article.select("p:contains(礼包福利群)");

		if (eles != null)
		{
			eles.remove();
		}

		topic.content = article.html();
		topic.content = removeSubstring(topic.content, "以上内容由");

		return topic;
	}

	public static boolean matchesPageUrl(String prefix, String url)
	{
		// prefix becomes part of the regex, so its dots match any character; for example, prefix
		// "a/b" matches "a/b/123_45.html" but not "a/b/123.html".
		return url.matches(prefix + "/[\\d]+_[\\d]+\\.html");
	}
}
