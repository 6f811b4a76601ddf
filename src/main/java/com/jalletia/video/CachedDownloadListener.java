/*
 * Download-service listener for the cached-videos view. Per-item changes are ignored; when
 * downloading finishes, it posts a FinishRefreshRunnable to the view instead of refreshing inside
 * the callback.
 */
package com.jalletia.video;

import com.youku.service.download.DownloadInfo;
import com.youku.service.download.OnChangeListener;

class CachedDownloadListener implements OnChangeListener {
	final YKVideoCachedActivity.YKVideoCachedView view;

	CachedDownloadListener(YKVideoCachedActivity.YKVideoCachedView view) {
		this.view = view;
	}

	@Override
	public void onChanged(DownloadInfo info) {

	}

	@Override
	public void onFinish() {
		view.post(new FinishRefreshRunnable(this));
	}
}
