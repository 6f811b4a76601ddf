/*
 * Connects comment list events to the detail view: a comment tap acts like its reply button, count
 * changes refresh the comment button, and a touch closes the open input.
 */
package com.jalletia.community;

import android.view.MotionEvent;

import com.jalletia.util.AppUtils;
import com.umeng.comm.core.beans.Comment;

/**
 * 详情页的评论列表事件：点评论或回复按钮时回复这条评论；评论数变了时更新评论按钮；
 * 输入框打开时点列表收起输入框。
 */
class DetailCommentListener implements MyCommunityFeedCommentList.CommentActionListener {
	final MyCommunityFeedDetailActivity.DetailView view;

	DetailCommentListener(MyCommunityFeedDetailActivity.DetailView view) {
		this.view = view;
	}

	@Override
	public void onCommentClick(int position, Comment comment) {
		onReplyClick(comment);
	}

	@Override
	public void onReplyClick(Comment comment) {
		view.selectedComment = comment;
		// The hint shows the reply prefix followed by the creator's name.
		view.commentInput.getEditText().setHint("回复 " + comment.creator.name);
		view.setInputVisible(true);
	}

	@Override
	public void onRefreshStateChanged(boolean isRefreshing) {
		view.commentButton.setCount(view.commentList.feed.commentCount);
	}

	@Override
	public boolean onTouchIntercepted(MotionEvent event) {
		// Only a press-down while the input is open is consumed and returns true; every other
		// touch returns false.
		if (event.getAction() == MotionEvent.ACTION_DOWN && view.isInputVisible()) {
			AppUtils.hideKeyboard(view.commentInput.getEditText());
			view.setInputVisible(false);
			return true;
		}
		return false;
	}
}
