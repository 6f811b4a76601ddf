/*
 * Wires MyListView's generic callback to the loader's reload as well.
 */
package com.jalletia.umeng;

import com.jalletia.util.MyListView;

// 列表的回调（下拉）：重新加载
class ListViewCallback implements MyListView.Callback {
	final UMCmtListLoadder loader;

	ListViewCallback(UMCmtListLoadder loader) {
		this.loader = loader;
	}

	@Override
	public void onCallback() {
		loader.reload();
	}
}
