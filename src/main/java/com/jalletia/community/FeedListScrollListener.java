/*
 * Requests the next page when scrolling stops with the last row visible.
 */
package com.jalletia.community;

import android.widget.AbsListView;

/**
 * 滚动停在最后一行时读取下一页
 */
class FeedListScrollListener implements AbsListView.OnScrollListener {
	final MyCommunityFeedListLoader loader;

	FeedListScrollListener(MyCommunityFeedListLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// All three checks must hold: scrolling has stopped, no request is in flight (so pages are
		// not requested twice), and the last visible position equals count minus one. For example,
		// with 20 rows that is position 19.
		if (scrollState == SCROLL_STATE_IDLE && !loader.loading
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			loader.loadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
