/*
 * Asks the loader for the next page once scrolling stops with the last item in view; onScroll does
 * nothing.
 */
package com.jalletia.util;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * 按页加载的列表滚动停在最后一行时，读取下一页
 */
class PageScrollListener implements OnScrollListener {
	final UrlPageLoadder loader;

	PageScrollListener(UrlPageLoadder loader) {
		this.loader = loader;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Example: with 20 items, loadMore runs when the list is idle and the last visible
		// position is 19; loadMore itself ignores the call while a load runs or when no pages
		// remain.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			loader.loadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
