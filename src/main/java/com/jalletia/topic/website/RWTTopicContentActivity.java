/*
 * Loads a topic page that may use either of two layouts, then rewrites its body for display.
 * loadTopic tries parseAuthorLayout and falls back to parseEntryLayout; both extract the title,
 * date and body, and cleanContent removes unwanted nodes. The body is then reparsed and passed
 * through three embedVideos passes, StringUtils.fitIframes and some string removals. Link taps go
 * to RWTTopicLinkHandler.
 */
package com.jalletia.topic.website;

import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicData.Topic2;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtils;
import com.jalletia.video_topic.VideoTopicContentActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class RWTTopicContentActivity extends TopicContentActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setWebViewListener(new RWTTopicLinkHandler(this));
	}

	@Override
	public String processContent(final String content)
	{
		return escapeHref(content);
	}

	@Override
	public Topic2 loadTopic(String url, int page) throws Exception
	{
		Document document = new HtmlParser(url).parse();

		// parseAuthorLayout returns null when its content block is missing, which selects the
		// entry layout.
		Topic2 topic = parseAuthorLayout(document);
		if (topic == null)
		{
			topic = parseEntryLayout(document);
		}

		// If neither layout finds a content block, topic is null here and loadTopic throws.
		Element content = Jsoup.parse(topic.content);
		topic.content = embedVideos(content);
		// The two colour codes are deleted as plain text wherever they appear, so "color:#ffffff"
		// becomes "color:".
		topic.content = removeSubstring(topic.content, "&gt;&gt;").replace("#ffffff", "").replace("#f0e6e6", "");

		return topic;
	}

	Topic2 parseAuthorLayout(Document document)
	{
		try
		{
			Topic2 topic = new Topic2();
			Element articleAuthor = document.select("div.article-author").first();

			// The inner catch only covers the date; a missing author block leaves the date unset,
			// but this layout can still succeed.
			try
			{
				topic.title = getTopicTitle();
				// The date is the author block's text, cut before the tag label when that label is
				// present.
				topic.date = articleAuthor.text();
				if (topic.date.contains("标签"))
				{
					topic.date = StringUtils.substringBefore(topic.date, "标签");
				}
			}
			catch (Exception e)
			{
				topic.title = getTopicTitle();
			}

			// A missing div.article-content makes cleanContent throw, and the outer catch returns
			// null so the caller tries the other layout.
			Element content = document.select("div.article-content").first();
			topic.content = cleanContent(content);
			return topic;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	Topic2 parseEntryLayout(Document document)
	{
		try
		{
			Topic2 topic = new Topic2();
			Element entryHeader = document.select("header.entry-header").first();

			try
			{
				// In this layout the title comes from the page's h1 rather than from the caller.
				topic.title = entryHeader.select("h1").first().text();
				topic.date = entryHeader.select("div.entry-meta").first().text();
				if (topic.date.contains("标签"))
				{
					topic.date = StringUtils.substringBefore(topic.date, "标签");
				}
			}
			catch (Exception e)
			{
				topic.title = getTopicTitle();
			}

			Element content = document.select("div.entry-content").first();
			topic.content = cleanContent(content);
			return topic;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	private String cleanContent(Element content)
	{
		// Removes hidden paragraphs, iframes, images with one fixed class, and h2 headings holding
		// the fixed label in a descendant.
		Elements eles = content.select("p.hiddenContent, iframe, img.wp-image-13713, h2:has(:contains(更多))");
		if (eles != null)
		{
			eles.remove();
		}
		// outerHtml keeps the container element itself in the result, unlike html().
		return content.outerHtml();
	}

	/**
	 * Each pass reparses the previous pass's output, so the three passes apply in sequence to one
	 * evolving html string.
	 */
	protected String embedVideos(Element content)
	{
		// Prepare for youku videos
		String html = filterHtmlNodes(this, content, VideoTopicContentActivity.VideoNodeType.TYPE_YOUKU, "div.youku_video", new RWTTopicIdParser(this));

		// Prepare for tencent videos
		html = filterHtmlNodes(this, Jsoup.parse(html), VideoTopicContentActivity.VideoNodeType.TYPE_TENCENT, "div.appgameqqvideo", new RWTTopicVidParser(this));

		// Prepare for youku videos
		html = filterHtmlNodes(this, Jsoup.parse(html), VideoTopicContentActivity.VideoNodeType.TYPE_YOUKU, "div.appgameykvideo", new RWTTopicIdParserAlt(this));

		// Iframes are fitted last, after every pass has run.
		return StringUtils.fitIframes(this, html);
	}
}
