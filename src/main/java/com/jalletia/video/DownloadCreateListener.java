/*
 * Callback passed in when the player creates a download; it receives the success flag and ignores
 * it.
 */
package com.jalletia.video;

import com.youku.service.download.OnCreateDownloadListener;

class DownloadCreateListener extends OnCreateDownloadListener {
	final YKVideoPlayerActivity activity;

	DownloadCreateListener(YKVideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onfinish(boolean success) {
	}
}
