/*
 * Ends a sync: stops the refresh spinner and redraws the whole list, without reading either of the
 * two reply lists passed in.
 */
package com.jalletia.umeng;

import com.umeng.fb.a.i;

import java.util.List;

// 同步完成：收起下拉，显示开发者的回复和发送状态
class FeedbackSyncListener implements com.umeng.fb.a.b.SyncListener {
	final UMFBDialogActivity activity;

	FeedbackSyncListener(UMFBDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSynced(List<i> devReplies, List<i> sentReplies) {
		activity.refreshLayout.setRefreshing(false);
		activity.adapter.notifyDataSetChanged();
	}
}
