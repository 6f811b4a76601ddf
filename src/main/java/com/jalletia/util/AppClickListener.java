package com.jalletia.util;

import android.view.View;

/**
 * A tap on a recommended app opens its page.
 */
class AppClickListener implements View.OnClickListener {
	private final AppRecommend.AppInfo app;

	AppClickListener(AppRecommend.AppInfoGroupView groupView, AppRecommend.AppInfo app) {
		this.app = app;
	}

	@Override
	public void onClick(View v) {
		// Opens the app's url in the browser, in a new task.
		AppUtils.openUrl(app.url);
	}
}
