/*
 * Like button handler that hands off to the detail view's LikeSender, which logs in first if
 * needed.
 */
package com.jalletia.community;

import android.view.View;

/**
 * 赞按钮：赞或取消赞
 */
class LikeClickListener implements View.OnClickListener {
	final MyCommunityFeedDetailActivity.DetailView view;

	LikeClickListener(MyCommunityFeedDetailActivity.DetailView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.likeSender.send();
	}
}
