/*
 * Loads web video search results page by page, paging by result offset: each request appends pn
 * set to the number of items loaded so far. The total is read from the dispNum field on page 0
 * only, and loading stops once the loaded count reaches it. Tapping a result opens
 * WebVideoActivity with its title and link.
 */
package com.jalletia.video;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtils;

import java.util.ArrayList;

public class WebSearchList extends BaseVideoList {

	public WebSearchList(Context context) {
		super(context);
	}

	/**
	 * Count of items loaded across pages, which also serves as the next request's pn offset.
	 */
	int loadedCount;
	int totalNum;
	String pageUrl;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		VideoListAdapter.VideoItem item = (VideoListAdapter.VideoItem) getItem(position);
		WebVideoActivity.launch(getContext(), item.title, item.url);
	}

	@Override
	public Object loadItems(String url, int page) {
		ArrayList<VideoListAdapter.VideoItem> results = new ArrayList<VideoListAdapter.VideoItem>();
		if (page == 0) {
			loadedCount = 0;
			totalNum = 0;
		}
		pageUrl = String.format("%s&pn=%d", url, loadedCount);
		String content = new HtmlParser(pageUrl).parse().html();
		if (page == 0) {
			try {
				// A missing or non-numeric dispNum gives 0, which ends paging after this page with
				// no items.
				totalNum = Integer.parseInt(StringUtils.substringBetween(content,
						"\"dispNum\":\"", "\""));
			} catch (Exception e) {
				totalNum = 0;
			}
		}

		if (totalNum > 0) {
			String listString = StringUtils.substringBetween(content,
					"[{\"isZt\"", "\"dispNum\"");
			if (listString != null) {

				// Records are split on the isZt key, and each piece counts as one loaded item.
				// Example: with dispNum 25 and 10 records per page, requests use pn 0, 10 and 20,
				// and the third page brings the count to 25, which ends paging.
				String[] dataArray = listString.split("\"isZt\"");
				for (String data : dataArray) {
					loadedCount +=1 ;
					results.add(parseItem(data));
				}
			}
		}
		if (totalNum <= loadedCount) {
			markFinished();
		}
		return results;
	}

	VideoListAdapter.VideoItem parseItem(String data) {
		VideoListAdapter.VideoItem item = new VideoListAdapter.VideoItem();
		// Escaped slashes in the embedded data are turned back into plain slashes.
		item.url = StringUtils.substringBetween(data, "\"url\":\"", "\"")
				.replace("\\/", "/");
		// Links starting with /link are relative; they get the search host prefixed and
		// page=videoMultiNeed appended.
		if ( item.url.startsWith("/link")){
			item.url = String.format("http://v.baidu.com%s&page=videoMultiNeed", item.url);
		}
		// Titles carry unicode escapes in the page text and are decoded here.
		item.title = StringUtils.fromUnicodeEscape(StringUtils.substringBetween(data,
				"\"ti\":\"", "\""));
		item.imageUrl = StringUtils.substringBetween(data, "\"pic\":\"", "\"").replace(
				"\\/", "/");
		item.duration = StringUtils.substringBetween(data, "\"duration\":\"", "\"");
		item.source = "baidusearch";
		return item;
	}

	@Override
	public String buildSearchUrl(String keyword) {
		// The keyword is encoded with urlEncodeGb rather than the urlEncode used by the other
		// lists.
		return String.format("http://v.baidu.com/v?word=%s&fr=video",
				StringUtils.urlEncodeGb(keyword));
	}

}
