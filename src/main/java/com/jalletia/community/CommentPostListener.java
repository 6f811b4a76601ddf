/*
 * Handles a posted comment's result. On failure it ends the loading state. On success it raises
 * the feed's comment count, notifies the listener, flags a scroll and reloads from the first page.
 */
package com.jalletia.community;

import com.umeng.comm.core.listeners.FetchListener;
import com.umeng.comm.core.nets.responses.PostCommentResponse;

/**
 * 评论发表的结果：成功时feed的评论数加一，告诉详情页，重新读取并滚到最新的评论；失败时提示
 */
class CommentPostListener implements FetchListener<PostCommentResponse> {
	final MyCommunityFeedCommentList list;

	CommentPostListener(MyCommunityFeedCommentList list) {
		this.list = list;
	}

	@Override
	public void onComplete(PostCommentResponse response) {
		if (ReplyPoster.checkFailed(list.getContext(), "评论失败", response)) {
			list.finishLoading(true, null);
			return;
		}
		list.feed.commentCount++;
		if (list.listener != null) {
			list.listener.onRefreshStateChanged(true);
		}
		// Set before the reload so that the finished load can scroll to the new comment.
		list.pendingScroll = true;
		list.startLoad("");
	}
}
