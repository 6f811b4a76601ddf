/*
 * Opens the feedback page when clicked, launching the feedback dialog activity with a bundle whose
 * page title is the feedback string.
 */
package com.jalletia.activity;

import android.view.View;

import com.jalletia.umeng.UMFBDialogActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

/**
 * 打开意见反馈页。
 */
class FeedbackClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		AppUtils.startActivity(v.getContext(), UMFBDialogActivity.class,
				MyPageActivity.createBundle(AppUtils.getString(R.string.feedback)));
	}
}
