/*
 * Loads a topic page and reads its date from the page. Table and download blocks and a fixed
 * promotional phrase are stripped from the body before its hrefs are escaped. Link taps go to
 * DYSYTopicLinkHandler.
 */
package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicData;
import com.jalletia.topic.TopicData.Topic2;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.R;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DYSYTopicContentActivity extends TopicContentActivity
{
	String pageKey;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setWebViewListener(new DYSYTopicLinkHandler(this));
	}

	@Override
	public String processContent(final String content)
	{
		// The body already had escapeHref applied in loadTopic, so it passes through untouched
		// here.
		return content;
	}

	@Override
	public TopicData.Topic2 loadTopic(final String url, int page) throws Exception
	{
		if (page == 0)
		{
			pageKey = TopicListAdapter.parentUrl(url);
		}

		Topic2 topic = new Topic2();

		Document document = new HtmlParser(url).parse();

		topic.title = getTopicTitle();
		try
		{
			// A missing date span leaves the date unset without failing the load.
			topic.date = document.select("span.clock_c").first().text();
		}
		catch (Exception e)
		{
		}

		// A page without div.cont throws below and the load fails.
		Element content = document.select("div.cont").first();
		// Removing these nodes edits the parsed document, so the html() read below no longer
		// contains them.
		Elements eles = content.select("table.ke-zeroborder, div.game_down");
		if (eles != null)
		{
			eles.remove();
		}

		// The phrase removed is the fixed prefix followed by the game_name string resource.
		topic.content = removeSubstring(content.html(), "更多" + AppUtils.getString(R.string.game_name));
		topic.content = TopicContentActivity.escapeHref(topic.content);

		return topic;
	}

}
