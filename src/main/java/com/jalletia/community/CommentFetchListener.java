/*
 * Passes a fetched comment page to the list with the refresh flag set to true, so the list treats
 * it as the first page.
 */
package com.jalletia.community;

import com.umeng.comm.core.listeners.FetchListener;
import com.umeng.comm.core.nets.responses.CommentResponse;

/**
 * 评论的第一页读到了，替换列表
 */
class CommentFetchListener implements FetchListener<CommentResponse> {
	final MyCommunityFeedCommentList list;

	CommentFetchListener(MyCommunityFeedCommentList list) {
		this.list = list;
	}

	@Override
	public void onComplete(CommentResponse response) {
		list.onCommentsLoaded(true, response);
	}
}
