/*
 * Row click handler for the cached-videos view: only in downloading mode, it takes the ItemHolder
 * stored in the clicked view's tag and toggles that item.
 */
package com.jalletia.video;

import android.view.View;

class CachedItemClickListener implements View.OnClickListener {
	final YKVideoCachedActivity.YKVideoCachedView view;

	CachedItemClickListener(YKVideoCachedActivity.YKVideoCachedView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.downloading) {
			YKVideoCachedActivity.ItemHolder holder = (YKVideoCachedActivity.ItemHolder) v
					.getTag();
			view.toggleItem(holder);
		}
	}
}
