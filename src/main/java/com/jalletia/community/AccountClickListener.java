/*
 * Toggles login. A logged-in user is logged out and the account view refreshed at once; otherwise
 * login is requested, and the view refreshes in onReady.
 */
package com.jalletia.community;

import android.view.View;

import com.umeng.comm.core.beans.CommConfig;

/**
 * 个人中心的登录/退出登录按钮
 */
class AccountClickListener implements View.OnClickListener, ReplyPoster.Callback {
	final MyCommunityUserCenterActivity activity;

	AccountClickListener(MyCommunityUserCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (CommConfig.getConfig().loginedUser != null) {
			activity.sdk.logout();
			activity.showAccount();
		} else {
			ReplyPoster.prepare(activity, activity.sdk, true, this);
		}
	}

	@Override
	public void onReady() {
		activity.showAccount();
	}
}
