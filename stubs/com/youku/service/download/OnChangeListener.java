package com.youku.service.download;

/**
 * Stand-in for the Youku download service's change listener (see DownloadManager): onChanged gets
 * the task that changed, onFinish follows when a download has finished. Called on the main thread.
 */
public interface OnChangeListener {
	void onChanged(DownloadInfo info);

	void onFinish();
}
