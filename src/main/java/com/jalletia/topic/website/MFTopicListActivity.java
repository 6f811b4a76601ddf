/*
 * Lists topics from paged HTML, following each page's next-page link, and opens the tapped one in
 * MFTopicContentActivity. loadData keeps the next URL in pageUrl, so pages must be requested in
 * order from 0. parseItem turns each list entry into a TopicItem with a link, title, image, brief
 * and optional date.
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

public class MFTopicListActivity extends TopicListActivity
{
	@Override
	public TopicListAdapter createAdapter()
	{
		return new MFTopicListAdapter(this);
	}

	public static class MFTopicListAdapter extends TopicListAdapter
	{
		/**
		 * Starts as the list URL and is replaced by each next-page href as given.
		 */
		String pageUrl;

		public MFTopicListAdapter(Context context)
		{
			super(context);
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
		{
			TopicItem item = (TopicItem) getItem(position);

			Bundle bundle = MFTopicContentActivity.createBundle(item.title);
			bundle.putString(AppUtils.getString(R.string.url), item.link);

			AppUtils.startActivity(getContext(), MFTopicContentActivity.class, bundle);
		}

		@Override
		public Object loadData(String url, int page)
		{
			if (page == 0)
			{
				pageUrl = url;
			}

			Document document = new HtmlParser(pageUrl, true).parse();

			// Throws when the page has no ul.ty-mainList; every li must carry an h2 link, an img
			// and a p, or the page fails.
			Elements eles = document.select("ul.ty-mainList").first().select("li");
			int N = eles.size();
			ArrayList<TopicItem> list = new ArrayList<TopicItem>();
			for (int i = 0; i < N; i++)
			{
				list.add(parseItem(eles.get(i)));
			}

			// A link with the next-page label but no href ends paging, just like a missing one.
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

			Element link = ele.select("h2 > a").first();
			item.link = link.attr("href");
			item.title = link.text();
			item.imageUrl = ele.select("img").first().attr("src");
			item.brief = ele.select("p").get(0).text();

			try
			{
				Elements eles = ele.select("span");
				// The date joins the first two spans with U+3000, so spans "X" and "Y" give "X",
				// U+3000, "Y"; with fewer than two spans get(1) throws and the date stays unset.
				item.date = String.format("%s\u3000%s", eles.get(0).text(), eles.get(1).text());
			}
			catch (Exception e)
			{
			}
			return item;
		}

		public static boolean isMofangUrl(String url)
		{
			// This is a plain substring test, so the fixed prefix matches anywhere in the string,
			// including inside a query parameter.
			return url.contains("http://www.mofang.com");
		}
	}
}
