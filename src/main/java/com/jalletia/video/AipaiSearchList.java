/*
 * Loads video search results from aipai search pages one page at a time, scraping each result card
 * out of the returned HTML. On page 0 the key passed to loadItems is itself fetched as the URL.
 * Each later page fetches the next-page link that the previous call saved in nextUrl, so pages
 * must be loaded in order starting at 0. When no usable next-page link is found, markFinished ends
 * paging. Tapping a result opens APVideoActivity with that card's link.
 */
package com.jalletia.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtils;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class AipaiSearchList extends BaseVideoList {

	public static final String SOURCE_NAME = "aipai";
	/**
	 * Link that the next loadItems call fetches; on page 0 it is overwritten with the key.
	 */
	String nextUrl;

	public AipaiSearchList(Context context) {
		super(context);
	}

	@Override
	@SuppressLint("DefaultLocale")
	protected String buildSearchUrl(String key) {
		return String
				.format("http://so.aipai.com/search_key-%s_type-card_sort-relat_wn-2.html",
						StringUtils.urlEncode(key));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		VideoListAdapter.VideoItem item = (VideoListAdapter.VideoItem) getItem(position);
		APVideoActivity.launch(getContext(), APVideoActivity.class, item.url);
	}

	@Override
	public Object loadItems(String key, int page) {
		ArrayList<VideoListAdapter.VideoItem> results = new ArrayList<VideoListAdapter.VideoItem>();
		if (page == 0) {
			nextUrl = key;
		}
		Document doc = new HtmlParser(nextUrl).parse();

		// Only the list items inside the first element with class mod_svlist become results.
		for (Element item : doc.select("div.mod_svlist").first().select("li")) {
			results.add(parseItem(item));
		}

		// The next-page anchor is found by its link text, which reads "next page".
		Element nextPageElement = doc.select("a:contains(下一页)").first();
		if (nextPageElement == null || !nextPageElement.hasAttr("href")) {
			markFinished();
		} else {
			nextUrl = nextPageElement.attr("href");
		}
		return results;
	}

	VideoListAdapter.VideoItem parseItem(Element top) {
		VideoListAdapter.VideoItem item = new VideoListAdapter.VideoItem();
		Element titleLink = top.select("h5 > a").first();
		item.url = titleLink.attr("href");
		item.title = titleLink.text();

		item.imageUrl = top.select("img").first().attr("src");
		item.source = SOURCE_NAME;

		Element infoElement = top.select("p.info").first();
		try {
			// Duration is the first em inside p.info whose text contains "-". If the info block or
			// that em is missing, the exception is swallowed and duration stays unset.
			item.duration = infoElement.select("em:contains(-)").first().text();
		} catch (Exception e) {

		}

		return item;
	}
}
