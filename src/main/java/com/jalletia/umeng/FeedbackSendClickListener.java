/*
 * Sends typed feedback. Input that is blank after trimming is rejected with a toast. Otherwise the
 * input is cleared, the reply is added to the conversation, the list is redrawn through the
 * handler and a sync is started.
 */
package com.jalletia.umeng;

import android.view.View;

import com.jalletia.util.ToastHelper;

// 发送反馈：加到对话里，显示出来，再同步（发出去）
class FeedbackSendClickListener implements View.OnClickListener {
	final UMFBDialogActivity activity;

	FeedbackSendClickListener(UMFBDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String content = activity.contentInput.getText().toString().trim();
		if (content.length() == 0) {
			ToastHelper.show(activity, "反馈内容不能为空");
			return;
		}
		activity.contentInput.setText("");
		activity.fb.addUserReply(content);
		activity.handler.sendEmptyMessage(0);
		activity.loadReplies();
	}
}
