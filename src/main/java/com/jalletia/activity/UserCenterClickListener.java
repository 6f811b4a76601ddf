/*
 * Opens the community user center from the clicked view's context.
 */
package com.jalletia.activity;

import android.view.View;

import com.jalletia.community.MyCommunityUserCenterActivity;

class UserCenterClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		MyCommunityUserCenterActivity.start(v.getContext(), null, false);
	}
}
