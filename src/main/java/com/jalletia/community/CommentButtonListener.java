/*
 * Starts a plain comment: clears any comment being replied to, resets the hint and shows the
 * input, so the post goes to the feed itself.
 */
package com.jalletia.community;

import android.view.View;

/**
 * 评论按钮：打开输入框评论这个feed
 */
class CommentButtonListener implements View.OnClickListener {
	final MyCommunityFeedDetailActivity.DetailView view;

	CommentButtonListener(MyCommunityFeedDetailActivity.DetailView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.selectedComment = null;
		view.commentInput.getEditText().setHint("我想说...");
		view.setInputVisible(true);
	}
}
