package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicData;
import com.jalletia.topic.TopicData.Topic2;
import com.jalletia.util.HtmlParser;
import com.jalletia.video_topic.VideoTopicContentActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * An article of www.yxdown.com (from the yxdown search). Youku flash players in it (an object whose movie param, or
 * an embed whose src, holds ".../sid/<id>/...") become player iframes; links to other article pages open here.
 */
public class YXWTopicContentActivity extends TopicContentActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setWebViewListener(new WebUrlHandler(this));
	}

	/**
	 * An article page, e.g. http://www.yxdown.com/shouyou/123456.html.
	 */
	public static boolean matchesArticleUrl(String url)
	{
		// Only http and the www host match. Path segments allow letters, digits and slashes, no
		// hyphens. 123456_2.html does not match.
		return url.matches("http://www\\.yxdown\\.com/[a-zA-Z0-9/]+/\\d+\\.html");
	}

	/**
	 * An article page or one of its later pages (123456_2.html).
	 */
	public static boolean shouldNavigate(String url)
	{
		// Same pattern plus an optional "_n" suffix, so later pages also navigate.
		return url.matches("http://www\\.yxdown\\.com/[a-zA-Z0-9/]+/\\d+(_\\d+)?\\.html");
	}

	/**
	 * Links are kept, so WebUrlHandler can follow the article's pages.
	 */
	@Override
	public String processContent(final String content)
	{
		// Unlike the other sites, links stay unescaped.
		return content;
	}

	@Override
	public TopicData.Topic2 loadTopic(final String url, int page) throws Exception
	{
		Topic2 topic = new Topic2();

		Document document = new HtmlParser(url).parse();

		// The title comes from the opener, not from the page.
		topic.title = getTopicTitle();
		try
		{
			// The date is optional.
			topic.date = document.select("div.intro > span").first().text();
		}
		catch (Exception e)
		{
		}

		// Object players are replaced first. The embed pass then works on that result.
		Element content = document.select("div.content").first();
		topic.content = filterHtmlNodes(this, content, VideoTopicContentActivity.VideoNodeType.TYPE_YOUKU, "object",
				new MovieSidExtractor(this));
		// The first pass returns html, so it is parsed again for the embed pass.
		topic.content = filterHtmlNodes(this, Jsoup.parse(topic.content), VideoTopicContentActivity.VideoNodeType.TYPE_YOUKU,
				"embed", new SrcSidExtractor(this));

		return topic;
	}
}
