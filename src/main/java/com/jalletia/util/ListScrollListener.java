/*
 * Calls NetworkList.loadMore when scrolling comes to rest with the last item visible; onScroll
 * does nothing.
 */
package com.jalletia.util;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * 列表滚动监听器，用于监听是否有滚动到最后行的事件
 */
class ListScrollListener implements OnScrollListener{
	/**
	 * 网络列表对象
	 */
	final NetworkList networkList;

	/**
	 * 构造函数
	 *
	 * @param networkList 网络列表对象
	 */
	ListScrollListener(NetworkList networkList) {
		super();
		this.networkList = networkList;
	}

	/**
	 * 接收到滚动后， 若滚动到最后行，则读取更多数据
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
			// Only the idle state counts, so a fling past the end loads nothing until it stops.
			// Example: 20 items with last visible position 19 triggers a load, and each further
			// stop at the bottom calls loadMore again.
			if (view.getLastVisiblePosition() == view.getCount() - 1) {
				networkList.loadMore();
			}
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}
}
