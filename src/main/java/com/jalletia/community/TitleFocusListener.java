/*
 * When the title field gains focus, the emoji board is pointed at it and hidden. Losing focus
 * changes nothing.
 */
package com.jalletia.community;

import android.view.View;

/**
 * 标题得到焦点：表情输入到标题，收起表情板（弹出键盘）
 */
class TitleFocusListener implements View.OnFocusChangeListener {
	final MyCommunityFeedEditActivity.EditView view;

	TitleFocusListener(MyCommunityFeedEditActivity.EditView view) {
		this.view = view;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			view.emojiBoard.bindEditText(view.titleInput);
			view.emojiBoard.setVisibility(View.GONE);
		}
	}
}
