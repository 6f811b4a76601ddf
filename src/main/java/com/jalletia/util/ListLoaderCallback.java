/*
 * When the list calls back, reloads the loader from its pageUrl.
 */
package com.jalletia.util;

/**
 * 下拉列表：从第一页重新读取
 */
class ListLoaderCallback implements MyListView.Callback {
	final UrlListLoadder loader;

	ListLoaderCallback(UrlListLoadder loader) {
		this.loader = loader;
	}

	@Override
	public void onCallback() {
		loader.reload(loader.pageUrl);
	}
}
