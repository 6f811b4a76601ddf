package com.jalletia.util;

import android.view.KeyEvent;

import com.umeng.comm.ui.emoji.EmojiBorad;

/**
 * Emoji board taps: an emoji goes in at the edit text's cursor, the delete key removes the character before it.
 */
class EmojiBoardListener implements EmojiBorad.OnEmojiItemClickListener {
	final UMEmojiBorad board;

	EmojiBoardListener(UMEmojiBorad board) {
		this.board = board;
	}

	@Override
	public void onEmojiClick(String emoji) {
		// A new cursor position of 1 puts the cursor right after the inserted emoji.
		board.inputConnection.commitText(emoji, 1);
	}

	@Override
	public void onDeleteClick() {
		// A DEL press, down then up like a real key, deletes the character before the cursor.
		board.inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		board.inputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
	}
}
