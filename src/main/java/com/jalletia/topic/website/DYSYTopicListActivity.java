/*
 * Lists topics from a paged HTML list and opens the tapped one in DYSYTopicContentActivity.
 * loadData resolves each next-page link against the directory of the first URL. Paging stops when
 * the link is absent or does not point at an html page, so pages must be requested in order from
 * 0.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.R;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DYSYTopicListActivity extends TopicListActivity
{
	@Override
	public TopicListAdapter createAdapter()
	{
		return new DYSYTopicListAdapter(this);
	}

	public static class DYSYTopicListAdapter extends TopicListAdapter
	{
		/**
		 * Next page to fetch, advanced after each load.
		 */
		String pageUrl;
		/**
		 * Set on page 0 from parentUrl(url) and prefixed to every later next-page href.
		 */
		String baseUrl;

		public DYSYTopicListAdapter(Context context)
		{
			super(context);
			setIconRatio(3, 2);
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
		{
			TopicItem item = (TopicItem) getItem(position);

			Bundle bundle = DYSYTopicContentActivity.createBundle(item.title);
			bundle.putString(AppUtils.getString(R.string.url), item.link);

			AppUtils.startActivity(getContext(), DYSYTopicContentActivity.class, bundle);
		}

		@Override
		public Object loadData(String url, int page)
		{
			if (page == 0)
			{
				pageUrl = url;
				baseUrl = parentUrl(url);
			}

			Document document = new HtmlParser(pageUrl).parse();
			// Throws when the page has no ul.plist; every li in it becomes an item.
			Elements eles = document.select("ul.plist").first().select("li");
			int N = eles.size();

			ArrayList<TopicItem> list = new ArrayList<TopicItem>();
			for (int i = 0; i < N; i++)
			{
				list.add(parseItem(eles.get(i)));
			}

			// The next link is the pager anchor whose text contains ">".
			Element nextLink = document.select("div.pagecode > a:contains(>)").first();
			if (nextLink != null && nextLink.hasAttr("href"))
			{
				// pageUrl is updated even when the check below marks the list finished; for
				// example, an href of "list_2.html" continues paging, while an href without "html"
				// ends it.
				pageUrl = baseUrl + nextLink.attr("href");
				if (!pageUrl.contains("html"))
				{
					markFinished();
				}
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
			item.link = extractLink(ele);
			item.title = ele.select("h5").first().text();
			item.imageUrl = ele.select("img").first().attr("src");
			item.brief = ele.select("p").first().text();
			// Only the date is optional; a missing h5, img or p throws and fails the whole page.
			try
			{
				item.date = ele.select("time").first().text();
			}
			catch (Exception e)
			{
			}

			return item;
		}
	}
}
