/*
 * Click handler for the editor's done button; checking and posting are left to the compose view's
 * submit.
 */
package com.jalletia.community;

import android.view.View;

/**
 * 编辑页右上的完成按钮：发表
 */
class FinishClickListener implements View.OnClickListener {
	final MyCommunityFeedEditActivity activity;

	FinishClickListener(MyCommunityFeedEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.composeView.submit();
	}
}
