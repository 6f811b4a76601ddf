/*
 * Pulling down on the comment list calls the loader's reload, the same action as tapping the empty
 * view.
 */
package com.jalletia.umeng;

import com.jalletia.util.MyListView;

// 下拉刷新：重新加载
class ListRefreshListener implements MyListView.RefreshListener {
	final UMCmtListLoadder loader;

	ListRefreshListener(UMCmtListLoadder loader) {
		this.loader = loader;
	}

	@Override
	public void onRefresh() {
		loader.reload();
	}
}
