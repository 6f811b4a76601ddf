/*
 * When the grid calls back on reaching its last item, asks the loader for the next page.
 */
package com.jalletia.util;

/**
 * 网格显示到最后一项时读取下一页
 */
class GridLoaderCallback implements MyGridView.Callback {
	final UrlGriwLoadder loader;

	GridLoaderCallback(UrlGriwLoadder loader) {
		this.loader = loader;
	}

	@Override
	public void onCallback() {
		loader.loadMore();
	}
}
