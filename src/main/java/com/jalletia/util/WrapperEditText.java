/*
 * An input field whose back key, while it has focus, goes first to an optional BackListener.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * 输入框：有输入焦点时按返回键，先问BackListener
 */
public class WrapperEditText extends MyEditText {

	public interface BackListener {
		/**
		 * 返回false表示已处理（返回键到此为止），true表示照常返回
		 */
		boolean onBack();
	}

	BackListener backListener = null;

	public WrapperEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showKeyboard() {
		new SoftInputHelper(getContext()).showSoftInput(this);
	}

	public void setBackListener(BackListener listener) {
		this.backListener = listener;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event) {
		// Only the release of back is offered to the listener. The press, and any back when the
		// listener returns true or is unset, goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
				&& backListener != null && !backListener.onBack()) {
			// Returning true consumes the key before the input method or the activity sees it.
			return true;
		}
		return super.onKeyPreIme(keyCode, event);
	}
}
