/*
 * When the WebView finishes a page, the rendered HTML is parsed by the list's page loader and the
 * resulting page is appended.
 */
package com.jalletia.shop;

import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.UrlPageLoadder;

/**
 * 网页在WebView里加载完成：渲染出的网页源码代替url交给列表解析，解析出的一页追加到列表
 */
class WebPageListener implements HtmlParser.HtmlListener {
	final UrlWebViewLoader loader;

	WebPageListener(UrlWebViewLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onHtmlLoaded(String html) {
		// Assumes the loader is a UrlWebViewListLoader; any other loader makes this cast throw.
		UrlPageLoadder.PageLoader pageLoader = ((UrlWebViewListLoader) loader).listView;
		Object result;
		try {
			// Always parsed as page 0, with the HTML passed where a URL would go.
			result = pageLoader.loadData(html, 0);
		} catch (Exception e) {
			AppUtils.logError("parse failed", e);
			// A parse failure is logged and nothing is appended, so the list keeps its earlier
			// rows.
			return;
		}
		pageLoader.appendData(result);
	}
}
