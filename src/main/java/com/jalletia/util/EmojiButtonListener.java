package com.jalletia.util;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Emoji button of the input bar: shows the emoji board in place of the keyboard, or the keyboard again.
 */
class EmojiButtonListener implements OnClickListener {
	final UMEmojiTextInputer inputer;

	EmojiButtonListener(UMEmojiTextInputer inputer) {
		this.inputer = inputer;
	}

	@Override
	public void onClick(View v) {
		// The keyboard is hidden before the board shows so the two are never on screen together.
		// Hiding the board gives focus back to the text.
		if (inputer.emojiBoard.getVisibility() == View.VISIBLE) {
			inputer.emojiBoard.setVisibility(View.GONE);
			inputer.focusEditText();
		} else {
			new SoftInputHelper(inputer.getContext()).hideSoftInput(inputer.editText);
			inputer.emojiBoard.setVisibility(View.VISIBLE);
		}
	}
}
