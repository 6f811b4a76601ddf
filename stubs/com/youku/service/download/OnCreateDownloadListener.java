package com.youku.service.download;

/**
 * Stand-in for the Youku download service's creation callback (see DownloadManager.createDownload):
 * onfinish(true) when a new task was recorded, so a shown list needs a refresh, false when none
 * was (the video is already in the lists, or has no id).
 */
public abstract class OnCreateDownloadListener {
	public abstract void onfinish(boolean isNeedRefresh);
}
