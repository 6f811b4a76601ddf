/*
 * Download-button handler: queues the current video for download under the page's topic title,
 * using the id the activity extracted.
 */
package com.jalletia.video;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
	final YKVideoPlayerActivity activity;

	SearchClickListener(YKVideoPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity
				.startDownload(this.activity.getTopicTitle(), this.activity.videoId);
	}
}
