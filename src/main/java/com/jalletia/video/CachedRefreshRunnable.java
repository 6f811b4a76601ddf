/*
 * Runnable that calls refresh on the cached-videos view, so a refresh can be posted to it.
 */
package com.jalletia.video;

class CachedRefreshRunnable implements Runnable {
	final YKVideoCachedActivity.YKVideoCachedView view;

	CachedRefreshRunnable(YKVideoCachedActivity.YKVideoCachedView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.refresh();
	}
}
