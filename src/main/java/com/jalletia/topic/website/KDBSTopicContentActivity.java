package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicData;
import com.jalletia.topic.TopicData.Topic2;
import com.jalletia.util.HtmlParser;

import org.jsoup.nodes.Document;

/**
 * A guide opened from KDBSTopicListActivity: the title passed in, an optional date line (p.info, as in the list) and
 * the article body.
 */
public class KDBSTopicContentActivity extends TopicContentActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setWebViewListener(new KDBSTopicLinkHandler(this));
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
			topic.date = KDBSTopicListActivity.KDBSTopicListAdapter.normalizeSpacing(document.select("p.info").first().text());
		}
		catch (Exception e)
		{
		}

		// A missing content block fails the load.
		topic.content = document.select("div.article-content").first().html();

		// The date goes through the list's normalizeSpacing, so it reads the same as in the list.
		return topic;
	}
}
