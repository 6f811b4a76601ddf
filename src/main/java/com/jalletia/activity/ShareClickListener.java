/*
 * On click, prepares posting with the activity's community SDK and passes a ShareCallback, which
 * later triggers onPublish.
 */
package com.jalletia.activity;

import android.view.View;

import com.jalletia.community.ReplyPoster;

class ShareClickListener implements View.OnClickListener {
	final MyUMCmtShareCreateActivity activity;

	ShareClickListener(MyUMCmtShareCreateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ReplyPoster.prepare(activity, activity.communitySDK, false,
				new ShareCallback(this));
	}
}
