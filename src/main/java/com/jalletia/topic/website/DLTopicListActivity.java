/*
 * Lists topics from paged HTML and opens the tapped topic in DLTopicContentActivity. loadData
 * follows each page's next-page link until none remains, keeping the URL for the next request in
 * pageUrl. Calls must therefore come in page order, starting at 0.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.util.HtmlParser;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DLTopicListActivity extends TopicListActivity
{
	@Override
	public TopicListAdapter createAdapter()
	{
		return new DLTopicListAdapter(this);
	}

	public static class DLTopicListAdapter extends TopicListAdapter
	{
		/**
		 * Next page to fetch; it starts as the list URL and is replaced by each page's next-page
		 * href.
		 */
		String pageUrl;

		public DLTopicListAdapter(Context context)
		{
			super(context);
			setCompactBrief(true);
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
		{
			TopicItem item = (TopicItem) getItem(position);
			DLTopicContentActivity.launch(getContext(), item.title, item.link, DLTopicContentActivity.class);
		}

		@Override
		public Object loadData(String url, int page)
		{
			if (page == 0)
			{
				pageUrl = url;
			}

			Document document = new HtmlParser(pageUrl).parse();
			// Every li in the first ul.de-review is tried; entries that parseItem cannot read are
			// dropped rather than failing the page.
			Elements eles = document.select("ul.de-review").first().select("li");

			ArrayList<TopicItem> list = new ArrayList<TopicItem>();
			for (Element ele : eles)
			{
				TopicItem item = parseItem(ele);
				if (item != null)
				{
					list.add(item);
				}
			}

			// A next-page link without an href ends paging just like a missing link; its href is
			// stored as given, with no host added.
			Element nextLink = document.select("a:contains(下一页)").first();
			if (nextLink != null && nextLink.hasAttr("href"))
			{
				pageUrl = nextLink.attr("href");
			}
			else
			{
				markFinished();
			}

			return list;
		}

		TopicItem parseItem(Element ele)
		{
			TopicItem item = new TopicItem();
			// An entry with no anchor makes first() return null, and the resulting exception
			// becomes a null item that loadData skips.
			try
			{
				Element link = ele.select("a").first();
				item.link = link.attr("href");
				item.title = link.text();
			}
			catch (Exception e)
			{
				return null;
			}

			// The date is optional: without a span the item keeps its date unset.
			try
			{
				item.date = ele.select("span").first().text();
			}
			catch (Exception e)
			{
			}

			return item;
		}
	}
}
