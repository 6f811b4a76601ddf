package com.jalletia.util;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * A pull on a MyListView: ends the pull and hands it to the list's callback, if any.
 */
class ListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final MyListView listView;

	ListRefreshListener(MyListView listView) {
		this.listView = listView;
	}

	@Override
	public void onRefresh() {
		// The spinner stops at once, before the callback runs. With no callback the pull just
		// ends.
		listView.setRefreshing(false);
		if (listView.callback != null) {
			listView.callback.onCallback();
		}
	}
}
