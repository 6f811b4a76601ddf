/*
 * Pull-to-refresh handler that restarts loading from the first page, but only once load has set a
 * find id.
 */
package com.jalletia.community;

import com.jalletia.util.MyListView;

/**
 * 下拉feed列表：重新读取第一页（还没有开始读取时不读）
 */
class FeedListCallback implements MyListView.Callback {
	final MyCommunityFeedListLoader loader;

	FeedListCallback(MyCommunityFeedListLoader loader) {
		this.loader = loader;
	}

	@Override
	public void onCallback() {
		// findId stays null until load runs, so a pull before the first load does nothing.
		if (loader.findId != null) {
			loader.startLoad("");
		}
	}
}
