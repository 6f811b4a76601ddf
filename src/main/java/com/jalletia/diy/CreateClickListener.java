/*
 * On click, asks ReplyPoster to prepare posting through the activity's community SDK; when ready,
 * CreateCallback opens the create screen.
 */
package com.jalletia.diy;

import android.view.View;

import com.jalletia.community.ReplyPoster;

// 点击创建
class CreateClickListener implements View.OnClickListener {
	final SeekPartnerListActivity activity;

	CreateClickListener(SeekPartnerListActivity seekPartnerListActivity) {
		this.activity = seekPartnerListActivity;
	}

	@Override
	public void onClick(final View v) {
		ReplyPoster.prepare(v.getContext(), activity.communitySDK, false, new CreateCallback(this));
	}
}
