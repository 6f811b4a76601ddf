/*
 * Only while the view is in downloading mode, passes the ItemHolder stored in the clicked view's
 * tag to toggleItem; in any other mode the click does nothing.
 */
package com.jalletia.video;

import android.view.View;

class CachedSelectClickListener implements View.OnClickListener {
	final YKVideoCachedActivity.YKVideoCachedView view;

	CachedSelectClickListener(YKVideoCachedActivity.YKVideoCachedView view) {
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
