/*
 * Ties the emoji board to a UMEmojiEditText. bindEditText records the field, the field's cursor
 * position at that moment and a BaseInputConnection on it. It then registers an EmojiBoardListener
 * on this board through the inherited a method.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.BaseInputConnection;

import com.umeng.comm.ui.emoji.EmojiBorad;

public class UMEmojiBorad extends EmojiBorad {
	UMEmojiEditText editText;

	int cursorPosition = 0;
	BaseInputConnection inputConnection = null;

	public UMEmojiBorad(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void bindEditText(UMEmojiEditText view) {
		editText = view;

		// The cursor position is read once, here. Nothing in this class updates it later.
		cursorPosition = editText.getCursorPosition();
		inputConnection = new BaseInputConnection(editText, true);

		a(new EmojiBoardListener(this));
	}
}
