/*
 * Opens the user center of the comment's creator, read from the item view at click time so it
 * follows whichever comment is bound.
 */
package com.jalletia.community;

import android.view.View;

/**
 * 点评论人的头像：打开他的个人中心，能看他的帖子
 */
class AvatarClickListener implements View.OnClickListener {
	final MyCommunityFeedCommentList.CommentListView.CommentItemView view;

	AvatarClickListener(MyCommunityFeedCommentList.CommentListView.CommentItemView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		MyCommunityUserCenterActivity.start(v.getContext(), view.comment.creator, true);
	}
}
