/*
 * Page activity that lets ActivityHelper consume back-key events through its exit state while
 * exitConfirm is true; the setters fill that state's hint and double-back flag.
 */
package com.jalletia.activity;

import android.view.KeyEvent;

/**
 * 需要连按两次返回键才退出的页面（例如编辑页）。
 */
public class MyDoubleKeyBackActivity extends MyPageActivity {
	ActivityHelper.ExitState exitState = new ActivityHelper.ExitState();
	/**
	 * 为 false 时返回键照常关闭页面。
	 */
	boolean exitConfirm = true;

	public void setExitHint(String hint) {
		exitState.exitHint = hint;
	}

	public void setExitOnDoubleBack(boolean exit) {
		exitState.exitOnDoubleBack = exit;
	}

	public void setExitConfirm(boolean confirm) {
		exitConfirm = confirm;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// An event the helper consumes returns true here and is never passed on to the default key
		// dispatch.
		if (exitConfirm && ActivityHelper.handleBackKey(this, event, exitState)) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
