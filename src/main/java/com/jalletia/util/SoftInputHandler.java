/*
 * Carries out keyboard requests queued by SoftInputHelper. A show request retries every 50 ms
 * until the input method accepts it or 3000 ms of retries have built up. A hide request hides the
 * keyboard for the view's window token.
 */
package com.jalletia.util;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 软键盘操作处理器，用于异步处理软键盘的显隐操作
 */
class SoftInputHandler extends Handler{
	/**
	 * 软键盘助手对象
	 */
	final SoftInputHelper helper;

	/**
	 * 构造函数
	 *
	 * @param helper 软键盘助手对象
	 */
	SoftInputHandler(SoftInputHelper helper) {
		super();
		this.helper = helper;
	}

	/**
	 * 处理显隐软键盘的消息
	 */
	@Override
	public void handleMessage(Message msg){
		View focusView=(View)msg.obj;
		if (msg.what == SoftInputHelper.MSG_SHOW_INPUT){
			// showSoftInput returns false while the input method refuses, for example before the
			// view can take input. After 60 refusals retryDelay reaches 3000, and the next pass
			// takes this branch even if the show fails.
			if (helper.inputMethodManager.showSoftInput(focusView, 0)
					||helper.retryDelay>=3000)
            {
            	// The retry count is reset for the next request; focus is requested only once per
            	// helper.
            	helper.retryDelay=0;
            	if(!helper.focusRequested){
            		focusView.requestFocus();
            		helper.focusRequested=true;
            	}
            }
            else
            {
                helper.retryDelay+=50;
                // The message is copied because the original is recycled once handleMessage
                // returns; the copy keeps what and obj.
                Message newMsg = Message.obtain(msg);
                helper.handler.sendMessageDelayed(newMsg, 50);
            }
		}
		else if (msg.what == SoftInputHelper.MSG_HIDE_INPUT){
			helper.inputMethodManager.hideSoftInputFromWindow(
					focusView.getWindowToken(), 0);
		}
	}
}
