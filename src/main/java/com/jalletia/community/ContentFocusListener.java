/*
 * When the content field gains focus, emoji input is bound to it and the emoji board is hidden;
 * losing focus changes nothing.
 */
package com.jalletia.community;

import android.view.View;

/**
 * 内容得到焦点：表情输入到内容，收起表情板（弹出键盘）
 */
class ContentFocusListener implements View.OnFocusChangeListener {
	final MyCommunityFeedEditActivity.EditView view;

	ContentFocusListener(MyCommunityFeedEditActivity.EditView view) {
		this.view = view;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			view.emojiBoard.bindEditText(view.contentInput);
			view.emojiBoard.setVisibility(View.GONE);
		}
	}
}
