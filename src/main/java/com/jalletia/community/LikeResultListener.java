/*
 * Applies the reply to a like or unlike. On failure a toast is shown and nothing changes. On
 * success the feed's like flag and count take the server's values, and the button is redrawn.
 */
package com.jalletia.community;

import com.jalletia.util.TopicActionBar;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.listeners.FetchListener;
import com.umeng.comm.core.nets.responses.FeedItemResponse;

/**
 * 赞的结果：feed记下新的赞状态和个数，赞按钮随之更新
 */
class LikeResultListener implements FetchListener<FeedItemResponse> {
	final MyCommunityFeedDetailActivity.DetailView view;

	LikeResultListener(MyCommunityFeedDetailActivity.DetailView view) {
		this.view = view;
	}

	@Override
	public void onComplete(FeedItemResponse response) {
		if (ReplyPoster.checkFailed(view.getContext(), "操作失败", response)) {
			return;
		}
		FeedItem feed = view.likeSender.feed;
		// Server values replace the local ones instead of toggling them locally.
		feed.isLiked = response.result.isLiked;
		feed.likeCount = response.result.likeCount;
		view.likeButton.setLikeState(new TopicActionBar.LikeAction.LikeState(feed.isLiked, feed.likeCount));
	}
}
