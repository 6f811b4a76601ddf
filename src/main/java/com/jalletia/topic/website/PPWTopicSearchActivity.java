/*
 * Runs a keyword search against a site search page, lists the results and opens the tapped one in
 * PPWTopicContentActivity. buildUrl forms the query URL. loadData appends a page number, parses
 * each result, and stops using the pager link count read on page 0.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.topic.TopicSearchActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtils;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PPWTopicSearchActivity extends TopicSearchActivity
{
	@Override
	public SearchListAdapter createAdapter()
	{
		return new PPWTopicSearchAdapter(this);
	}

	public static class PPWTopicSearchAdapter extends SearchListAdapter
	{
		/**
		 * Number of pager links counted on page 0; later calls rely on it, so page 0 must load
		 * first.
		 */
		int pageCount;

		public PPWTopicSearchAdapter(Context context)
		{
			super(context);
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
		{
			TopicItem item = (TopicItem) getItem(position);
			PPWTopicContentActivity.launch(getContext(), item.title, item.link, PPWTopicContentActivity.class);
		}

		@Override
		public Object loadData(String url, int page)
		{
			// The URL from buildUrl already carries a query, so the page is added with "&",
			// counting from 1.
			String pageAddress = String.format("%s&page=%d", url, page + 1);

			ArrayList<TopicItem> list = new ArrayList<TopicItem>();

			Document document = new HtmlParser(pageAddress).parse();

			Elements eles = document.select("div.news div.list_content");
			int N = eles.size();
			for (int i = 0; i < N; i++)
			{
				TopicItem item = parseItem(eles.get(i));
				if (item != null)
				{
					list.add(item);
				}
			}

			if (page == 0)
			{
				Elements links = document.select("div.yellow > a[href]");
				pageCount = links.size();
			}

			// With three pager links counted, page indexes 0 and 1 continue and page 2 ends
			// paging; with no links, page 0 ends it.
			if (pageCount <= page + 1)
			{
				markFinished();
			}

			return list;
		}

		TopicItem parseItem(Element ele)
		{
			TopicItem item = new TopicItem();

			Element link = ele.select("h2 > a[title]").first();
			item.title = link.text();
			// The href is joined to a fixed site root; a result without a titled h2 link or a
			// div.list_zi2 throws and fails the page.
			item.link = "http://www.pipaw.com/" + link.attr("href");
			item.imageUrl = extractImageSrc(ele);
			// A fixed label is stripped from the brief text.
			item.brief = ele.select("div.list_zi2").first().text().replace("查看全文", "");

			Element date = ele.select("span.ha2_1").first();
			if (date != null)
			{
				item.date = date.text();
			}

			return item;
		}

		@Override
		public String buildUrl(String searchKey)
		{
			// The keyword is URL-encoded before being put into the query.
			return String.format("http://www.pipaw.com/qmqz/search.html?keyword=%s", StringUtils.urlEncode(searchKey));
		}
	}
}
