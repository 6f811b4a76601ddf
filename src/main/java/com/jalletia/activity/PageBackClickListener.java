/*
 * Back-button handler that finishes the activity it was built with, whichever view was clicked.
 */
package com.jalletia.activity;

import android.app.Activity;
import android.view.View;

/**
 * 页面标题栏的返回按钮：关闭页面。
 */
class PageBackClickListener implements View.OnClickListener {
	final Activity activity;

	PageBackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
