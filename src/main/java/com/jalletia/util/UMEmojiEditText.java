/*
 * Adds length limiting, cursor reading and text-watcher registration to WrapperEditText, which
 * supplies the back-key handling.
 */
package com.jalletia.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 评论、发帖用的输入框（表情面板把表情插在光标处）
 */
public class UMEmojiEditText extends WrapperEditText {

	public UMEmojiEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMaxLength(int maxLength) {
		// This replaces any filters already set, leaving only the length limit.
		setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
	}

	public int getCursorPosition() {
		return getSelectionStart();
	}

	public void addTextWatcher(TextWatcher watcher) {
		addTextChangedListener(watcher);
	}
}
