/*
 * Loads the next comment page when scrolling stops with the last row visible; onScroll does
 * nothing.
 */
package com.jalletia.community;

import android.widget.AbsListView;

/**
 * 评论列表滚动停在最后一行时读取下一页
 */
class CommentPageScrollListener implements AbsListView.OnScrollListener {
	final MyCommunityFeedCommentList list;

	CommentPageScrollListener(MyCommunityFeedCommentList list) {
		this.list = list;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Checked only on idle, so a fling to the end triggers one load. For example, with 20 rows
		// the load fires when the last visible position is 19.
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
			list.loadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
