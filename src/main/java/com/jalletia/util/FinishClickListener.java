/*
 * Closes the given activity when the view it is set on is clicked.
 */
package com.jalletia.util;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 点击后关闭页面
 */
class FinishClickListener implements OnClickListener {
	final Activity activity;

	FinishClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
