/*
 * Send handler for the comment input: it rejects blank text, sends a plain comment or a reply to
 * the selected comment, then hides the keyboard and closes the input.
 */
package com.jalletia.community;

import com.jalletia.util.AppUtils;
import com.jalletia.util.ToastHelper;
import com.jalletia.util.UMEmojiTextInputer;

/**
 * 发送评论：回复时带上被回复人和他的评论内容，发出后收起输入框
 */
class CommentInputListener implements UMEmojiTextInputer.SendListener {
	final MyCommunityFeedDetailActivity.DetailView view;

	CommentInputListener(MyCommunityFeedDetailActivity.DetailView view) {
		this.view = view;
	}

	@Override
	public boolean onSend(String text) {
		String content = text.trim();
		// Whitespace-only input trims to empty and returns false, leaving the input open.
		if (content.length() == 0) {
			ToastHelper.show(view.getContext(), "评论不能为空");
			return false;
		}
		MyCommunityFeedCommentList list = view.commentList;
		if (view.selectedComment != null) {
			// A reply passes the replied comment's text and creator along with the trimmed
			// content.
			list.sendComment(view.selectedComment.text, content, view.selectedComment.creator, list.feed.id);
		} else {
			list.sendComment(null, content, null, list.feed.id);
		}
		AppUtils.hideKeyboard(view.commentInput.getEditText());
		view.setInputVisible(false);
		return true;
	}
}
