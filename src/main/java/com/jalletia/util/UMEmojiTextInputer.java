/*
 * Builds an input bar from a layout: an emoji edit text, an emoji button, an OK button and an
 * emoji board bound to the edit text. OK passes the current text to the SendListener. When a
 * listener is set, the field is cleared only if onSend returns true; with no listener, OK does
 * nothing. When the edit text gains focus, the emoji board is hidden. EmojiButtonListener receives
 * this bar and handles the emoji button.
 */
package com.jalletia.util;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class UMEmojiTextInputer extends MyLinearLayout {
	public static interface SendListener {
		public boolean onSend(String text);
	}

	UMEmojiEditText editText;
	UMEmojiBorad emojiBoard;
	TextView okButton;
	ImageView emojiButton;

	SendListener inputListener;

	public ImageView getEmojiButton() {
		return emojiButton;
	}

	private void init() {
		setGravity(Gravity.CENTER);
		setBackgroundResource(R.drawable.foot_bar_bg);

		inflateLayout(R.layout.um_emoji_text_inputer);

		editText = (UMEmojiEditText) findViewById(R.id.edit_text);
		editText.setHint("我想说...");
		// emojiBoard is assigned further down in init. The listener reads the field when it runs,
		// not when it is created.
		editText.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					emojiBoard.setVisibility(View.GONE);
				}
			}
		});

		emojiButton = (ImageView) findViewById(R.id.emoji_btn);
		emojiButton.setOnClickListener(new EmojiButtonListener(this));

		okButton = (TextView) findViewById(R.id.edit_ok);
		okButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Editable text = editText.getText();
				if (inputListener != null) {
					// If onSend returns false, the text stays in the field.
					if (inputListener.onSend(text.toString())) {
						editText.setText("");
					}
				}
			}
		});

		emojiBoard = (UMEmojiBorad) findViewById(R.id.emoji_board);
		// Runs after editText is found, since bindEditText reads the cursor and builds an input
		// connection on it.
		emojiBoard.bindEditText(editText);
	}

	public void focusEditText() {
		editText.requestFocus();
		// After focusing, the keyboard is shown through UMEmojiEditText's own showKeyboard.
		// Gaining focus also hides the emoji board.
		editText.showKeyboard();
	}

	public UMEmojiTextInputer(Context context) {
		super(context);
		init();
	}

	public UMEmojiTextInputer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void setInputListener(SendListener listener) {
		inputListener = listener;
	}

	public UMEmojiEditText getEditText() {
		return editText;
	}

	public void setMaxLength(int maxLength) {
		editText.setMaxLength(maxLength);
	}

}
