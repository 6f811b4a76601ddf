/*
 * Watches the comment input; once its text becomes empty while a reply target is set, it drops the
 * target and restores the plain hint.
 */
package com.jalletia.community;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 评论输入框清空时（发送之后）不再回复原来那条评论
 */
class CommentTextListener implements TextWatcher {
	final MyCommunityFeedDetailActivity.DetailView view;

	CommentTextListener(MyCommunityFeedDetailActivity.DetailView view) {
		this.view = view;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The null check avoids resetting the hint on every change to empty text when no reply is
		// pending.
		if (s.length() == 0 && view.selectedComment != null) {
			view.selectedComment = null;
			view.commentInput.getEditText().setHint("我想说...");
		}
	}
}
