/*
 * Deletes a comment. The click finds the enclosing list, shows loading and calls the SDK with this
 * object as callback. On failure the result handler ends loading; on success it lowers the comment
 * count, notifies the listener and reloads.
 */
package com.jalletia.community;

import android.view.View;

import com.umeng.comm.core.listeners.FetchListener;
import com.umeng.comm.core.nets.Response;

/**
 * 管理员删除评论：删掉后feed的评论数减一，告诉详情页，重新读取
 */
class DeleteClickListener implements View.OnClickListener, FetchListener<Response> {
	final MyCommunityFeedCommentList.CommentListView.CommentItemView view;
	MyCommunityFeedCommentList list;

	DeleteClickListener(MyCommunityFeedCommentList.CommentListView.CommentItemView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// Stored in a field so that onComplete uses the same list the delete started from.
		list = ReplyClickListener.findList(view);
		list.showLoading();
		list.sdk.deleteComment(view.comment.id, this);
	}

	@Override
	public void onComplete(Response response) {
		if (ReplyPoster.checkFailed(list.getContext(), "删除失败", response)) {
			list.finishLoading(true, null);
			return;
		}
		list.feed.commentCount--;
		if (list.listener != null) {
			list.listener.onRefreshStateChanged(true);
		}
		list.startLoad("");
	}
}
