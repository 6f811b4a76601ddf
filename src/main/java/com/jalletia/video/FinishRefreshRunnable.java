/*
 * Posted by CachedDownloadListener.onFinish; refreshes the cached-videos view, which it reaches
 * through that listener.
 */
package com.jalletia.video;

class FinishRefreshRunnable implements Runnable {
	final CachedDownloadListener owner;

	FinishRefreshRunnable(CachedDownloadListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.view.refresh();
	}
}
