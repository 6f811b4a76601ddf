/*
 * Lists topics scraped from a web page and opens a content screen for the tapped one. The activity
 * only supplies its adapter. The adapter's loadData fetches the page and parses it into TopicItem
 * objects. onItemSelected passes the chosen item's title and link in a Bundle to
 * BDTopicContentActivity.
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

public class BDTopicListActivity extends TopicListActivity
{
	@Override
	public TopicListAdapter createAdapter()
	{
		return new BDTopicListAdapter(this);
	}

	public static class BDTopicListAdapter extends TopicListAdapter
	{
		/**
		 * URL that loadData fetches; it is set only when page 0 is requested and is never advanced
		 * here.
		 */
		String pageUrl;

		public BDTopicListAdapter(Context context)
		{
			super(context);
			setIconRatio(4, 3);
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
		{
			TopicItem item = (TopicItem) getItem(position);

			Bundle bundle = BDTopicContentActivity.createBundle(item.title);
			bundle.putString(AppUtils.getString(R.string.url), item.link);

			AppUtils.startActivity(getContext(), BDTopicContentActivity.class, bundle);
		}

		@Override
		public Object loadData(String url, int page)
		{
			// Page 0 records the starting URL; any later page reuses the stored one.
			if (page == 0)
			{
				pageUrl = url;
			}

			Document document = new HtmlParser(pageUrl).parse();

			// first() returns null when no ul.topic-list exists, so select on it throws a
			// NullPointerException out of loadData; each entry must also hold the elements
			// parseItem reads.
			Elements eles = document.select("ul.topic-list").first().select("li.topic-list-item");
			int N = eles.size();
			ArrayList<TopicItem> list = new ArrayList<TopicItem>();
			for (int i = 0; i < N; i++)
			{
				list.add(parseItem(eles.get(i)));
			}

			// Called after every load, so the list is marked finished once its first page is
			// parsed.
			markFinished();
			return list;
		}

		TopicItem parseItem(Element ele)
		{
			TopicItem item = new TopicItem();
			// The href is joined to a fixed host prefix, so a relative path like "/a/1" becomes an
			// absolute link; a missing anchor, title, image or description throws.
			item.link = "http://gonglve.baidu.com" + ele.select("a").first().attr("href");
			item.title = ele.select("p.item-title").first().text();
			item.imageUrl = ele.select("img").first().attr("src");
			item.brief = ele.select("p.item-des").first().text();
			return item;
		}
	}
}
