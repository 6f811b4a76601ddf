/*
 * A main-looper handler that redraws the feedback list for any message; the message's contents are
 * not read, so sendEmptyMessage(0) is enough.
 */
package com.jalletia.umeng;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// 反馈列表有变化时刷新
class FeedbackHandler extends Handler {
	final UMFBDialogActivity activity;

	FeedbackHandler(UMFBDialogActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.adapter.notifyDataSetChanged();
	}
}
