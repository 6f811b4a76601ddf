/*
 * Loads one web page, turns each row of the first table under div.readDetail into a date, question
 * and answer item, shows the items as a list, and copies a selected row's answer to the clipboard
 * along with a confirmation text.
 */
package com.jalletia.cfsy.tool;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.game_about.QAndAListLoaderActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;

import java.util.ArrayList;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MRYTListActivity extends MyPageActivity {
	public static class ClipboardListLoader extends QAndAListLoaderActivity.QAndAListAdapter {
		public ClipboardListLoader(Context context) {
			super(context);
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			QAndAListLoaderActivity.QAndAItem ans = (QAndAListLoaderActivity.QAndAItem) getItem(position);
			AppUtils.copyToClipboard(ans.answer, "答案“" + ans.answer + "”已复制到剪贴板");
		}

		@Override
		public Object loadData(String url, int page) {
			Elements items = new HtmlParser(url, true).parse()
					.select("div.readDetail table").first().select("tr");
			// The first row is dropped as the table header. The table must have at least one row,
			// or remove(0) throws.
			items.remove(0);
			ArrayList<Object> list = new ArrayList<>();
			for (Element e : items) {
				QAndAListLoaderActivity.QAndAItem item = new QAndAListLoaderActivity.QAndAItem();
				Elements col = e.select("td");
				// A row with fewer than three td cells throws on get, and the empty catch skips
				// it, so that row never reaches the list.
				try {
					item.date = col.get(0).text();
					item.question = col.get(1).text();
					item.answer = col.get(2).text();
					list.add(item);
				} catch (Exception ex) {
				}
			}
			// The whole list comes from one page, so the loader is marked finished after the first
			// parse.
			markFinished();
			return list;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ClipboardListLoader listView = new ClipboardListLoader(this);
		listView.reload("http://www.9669.com/cyhxqzwz/23597.html");
		setContentView(listView);
	}
}
