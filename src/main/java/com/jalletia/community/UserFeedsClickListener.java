/*
 * Opens the community feed list in USER mode for the user shown in the user center, titled with
 * the same page title.
 */
package com.jalletia.community;

import android.view.View;

/**
 * 打开这个用户发表的帖子列表
 */
class UserFeedsClickListener implements View.OnClickListener {
	final MyCommunityUserCenterActivity activity;

	UserFeedsClickListener(MyCommunityUserCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MyCommunityActivity.startFeedList(activity, MyCommunityActivity.class,
				activity.getTopicTitle(), MyCommunityFeedListLoader.FeedFindType.USER, activity.userId);
	}
}
