/*
 * After each change to the title or content, turns the double-back exit confirmation on or off
 * according to whether the edit view has content.
 */
package com.jalletia.community;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalletia.activity.MyDoubleKeyBackActivity;

/**
 * 标题、内容变了：有内容时返回键要按两次才退出（软键盘输入不经过按键事件）
 */
class EditTextWatcher implements TextWatcher {
	final MyCommunityFeedEditActivity.EditView view;

	EditTextWatcher(MyCommunityFeedEditActivity.EditView view) {
		this.view = view;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * The hosting activity must be a MyDoubleKeyBackActivity, or the cast fails.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		((MyDoubleKeyBackActivity) view.activity).setExitConfirm(view.hasContent());
	}
}
