/*
 * Toggles the emoji board. A visible board is hidden. Otherwise the content field gets focus if
 * neither field has it, the keyboard is hidden for both fields and the board is shown.
 */
package com.jalletia.community;

import android.view.View;

import com.jalletia.util.AppUtils;

/**
 * 表情按钮：打开或收起表情板；打开时收起键盘，表情输入到有焦点的框（都没有时是内容）
 */
class EmojiClickListener implements View.OnClickListener {
	final MyCommunityFeedEditActivity.EditView view;

	EmojiClickListener(MyCommunityFeedEditActivity.EditView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.emojiBoard.getVisibility() == View.VISIBLE) {
			view.emojiBoard.setVisibility(View.GONE);
			return;
		}
		if (!view.titleInput.hasFocus() && !view.contentInput.hasFocus()) {
			// 焦点监听把表情板接到内容
			view.contentInput.requestFocus();
		}
		// Hiding for both fields covers whichever one holds the keyboard.
		AppUtils.hideKeyboard(view.titleInput);
		AppUtils.hideKeyboard(view.contentInput);
		view.emojiBoard.setVisibility(View.VISIBLE);
	}
}
