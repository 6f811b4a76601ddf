/*
 * Tapping the empty-list view calls the loader's reload, retrying a load that produced nothing.
 */
package com.jalletia.umeng;

import android.view.View;

// 没有数据时点一下重新加载
class EmptyViewClickListener implements View.OnClickListener {
	final UMCmtListLoadder loader;

	EmptyViewClickListener(UMCmtListLoadder loader) {
		this.loader = loader;
	}

	@Override
	public void onClick(View v) {
		loader.reload();
	}
}
