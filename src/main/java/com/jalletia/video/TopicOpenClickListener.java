/*
 * Web-player button handler: opens the topic content activity with the page's topic title and the
 * raw video URL rather than the extracted id.
 */
package com.jalletia.video;

import android.view.View;

import com.jalletia.video_topic.YKVideoTopicContentActivity;

class TopicOpenClickListener implements View.OnClickListener {
	final YKVideoPlayerActivity.OptionView optionView;

	TopicOpenClickListener(YKVideoPlayerActivity.OptionView optionView) {
		this.optionView = optionView;
	}

	@Override
	public void onClick(View v) {
		YKVideoTopicContentActivity.launch(this.optionView.activity,
				this.optionView.activity.getTopicTitle(),
				this.optionView.activity.videoUrl,
				YKVideoTopicContentActivity.class);
	}
}
