/*
 * Reply button on a comment row. It finds the enclosing comment list and passes the row's comment
 * to that list's listener, if one is set.
 */
package com.jalletia.community;

import android.view.View;
import android.view.ViewParent;

/**
 * 评论的回复按钮：交给评论列表的监听器回复这条评论
 */
class ReplyClickListener implements View.OnClickListener {
	final MyCommunityFeedCommentList.CommentListView.CommentItemView view;

	ReplyClickListener(MyCommunityFeedCommentList.CommentListView.CommentItemView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// The list is found through the parent chain, so the row must sit inside a
		// MyCommunityFeedCommentList.
		MyCommunityFeedCommentList list = findList(view);
		if (list.listener != null) {
			list.listener.onReplyClick(view.comment);
		}
	}

	/**
	 * 这一行所在的评论列表
	 */
	static MyCommunityFeedCommentList findList(View row) {
		ViewParent p = row.getParent();
		// Each step moves one parent up until a MyCommunityFeedCommentList is reached.
		while (!(p instanceof MyCommunityFeedCommentList)) {
			p = p.getParent();
		}
		return (MyCommunityFeedCommentList) p;
	}
}
