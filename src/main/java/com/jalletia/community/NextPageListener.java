/*
 * Passes a next page of comments to the comment list with refresh false.
 */
package com.jalletia.community;

import com.umeng.comm.core.listeners.FetchListener;
import com.umeng.comm.core.nets.responses.CommentResponse;

/**
 * 评论的下一页读到了，加在列表后面
 */
class NextPageListener implements FetchListener<CommentResponse> {
	final MyCommunityFeedCommentList list;

	NextPageListener(MyCommunityFeedCommentList list) {
		this.list = list;
	}

	@Override
	public void onComplete(CommentResponse response) {
		list.onCommentsLoaded(false, response);
	}
}
