/*
 * On pull-down refresh, reloads the list from the URL the parser last used.
 */
package com.jalletia.shop;

import com.jalletia.util.MyListView;

/**
 * 下拉列表：重新加载WebView当前的网页
 */
class ListViewListener implements MyListView.Callback {
	final UrlWebViewListLoader loader;

	ListViewListener(UrlWebViewListLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onCallback() {
		// Reads the URL at callback time, so it follows whichever page was last loaded.
		loader.reload(loader.htmlParser.getUrl());
	}
}
