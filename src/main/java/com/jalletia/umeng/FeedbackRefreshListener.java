/*
 * Pull-to-refresh on the feedback screen starts a reply sync through the activity's loadReplies.
 */
package com.jalletia.umeng;

import android.support.v4.widget.SwipeRefreshLayout;

// 下拉同步反馈对话
class FeedbackRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final UMFBDialogActivity activity;

	FeedbackRefreshListener(UMFBDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadReplies();
	}
}
