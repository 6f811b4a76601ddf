/*
 * Shows a paged list of topics without the shared list activity. onCreate reads the list URL from
 * the intent extras, creates the adapter, starts its loading with reload and sets it as the
 * content. The adapter builds each page address from the base URL and page number, parses the
 * entries, and ends paging when the page text no longer contains the next-page label. Taps open
 * KDBSTopicContentActivity with the item's title and link.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.R;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class KDBSTopicListActivity extends MyPageActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Create List Adapter

		Bundle extras = getIntent().getExtras();
		// The extras must exist and hold the URL under the key from R.string.url; getExtras()
		// returns null for an intent without extras, which makes this line throw.
		String url = extras.getString(AppUtils.getString(R.string.url));

		KDBSTopicListAdapter listAdapter = new KDBSTopicListAdapter(this);
		listAdapter.reload(url);

		setContentView(listAdapter);
	}

	public static class KDBSTopicListAdapter extends TopicListAdapter
	{
		public KDBSTopicListAdapter(Context context)
		{
			super(context);
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
		{
			TopicItem item = (TopicItem) getItem(position);

			Bundle bundle = KDBSTopicContentActivity.createBundle(item.title);
			bundle.putString(AppUtils.getString(R.string.url), item.link);

			AppUtils.startActivity(getContext(), KDBSTopicContentActivity.class, bundle);
		}

		@Override
		public Object loadData(String url, int page)
		{
			// Pages are numbered from 1 with a trailing slash: url "list" with page 0 gives
			// "list_1/", and page 2 gives "list_3/".
			String pageAddress = String.format("%s_%d/", url, page + 1);
			Document document = new HtmlParser(pageAddress).parse();

			// Throws when the page lacks the element with id topic_common_main_v2.
			Elements eles = document.select("div[id=topic_common_main_v2]").first().select("div.item");
			int N = eles.size();
			ArrayList<TopicItem> list = new ArrayList<TopicItem>();
			for (int i = 0; i < N; i++)
			{
				list.add(parseItem(eles.get(i)));
			}

			// The check scans all text on the page, so the label anywhere, not only in a pager,
			// keeps paging on.
			if (!document.text().contains("下一页"))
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
			item.brief = ele.select("p").first().text();
			// The date line passes through normalizeSpacing before being stored.
			item.date = normalizeSpacing(ele.select("p.info").first().text());
			return item;
		}

		// Widens the gap between the first two ideographic-space separated parts
		public static String normalizeSpacing(String date)
		{
			try
			{
				// Parts after the second are dropped, and empty parts count. For example, "A",
				// U+3000, "B", U+3000, "C" gives "A" and "B" joined by two U+3000. A doubled
				// separator between "A" and "B" splits into "A", "" and "B", giving "A" followed
				// by two separators. With fewer than two parts, or a null date, the exception is
				// caught and the input is returned unchanged.
				String[] splits = date.split("\u3000");
				date = String.format("%s\u3000\u3000%s", splits[0], splits[1]);
			}
			catch (Exception e)
			{
			}

			return date;
		}
	}
}
