/*
 * Runs when posting is ready and hands control to the compose activity's onPublish.
 */
package com.jalletia.activity;

import com.jalletia.community.ReplyPoster;

class ShareCallback implements ReplyPoster.Callback {
	final ShareClickListener listener;

	ShareCallback(ShareClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReady() {
		listener.activity.onPublish();
	}
}
