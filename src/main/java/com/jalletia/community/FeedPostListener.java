/*
 * Turns the server's reply to a feed post into a success flag for the upload task.
 */
package com.jalletia.community;

import com.umeng.comm.core.listeners.FetchListener;
import com.umeng.comm.core.nets.responses.FeedItemResponse;

/**
 * feed发表的结果交给上传任务
 */
class FeedPostListener implements FetchListener<FeedItemResponse> {
	final MyCommunityFeedEditActivity.UploadTask task;

	FeedPostListener(MyCommunityFeedEditActivity.UploadTask task) {
		this.task = task;
	}

	@Override
	public void onComplete(FeedItemResponse response) {
		// Success requires a non-null response with error code zero; anything else is reported as
		// failure.
		task.onUploadFinished(response != null && response.errCode == 0);
	}
}
