/*
 * Opens the about screen from an activity group by passing extras built from the app name. The
 * stored group activity is the context the screen is started from.
 */
package com.jalletia.activity;

import android.view.View;

import com.jalletia.options.OptionsAboutActivity;
import com.jalletia.util.AppUtils;

class ActivityGroupAboutClickListener implements View.OnClickListener {
	final MyPageActivityGroup activity;

	ActivityGroupAboutClickListener(MyPageActivityGroup activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.startActivity(activity, OptionsAboutActivity.class,
				OptionsAboutActivity.aboutExtras(AppUtils.getAppName()));
	}
}
