/*
 * Opens the about screen from a page activity by passing extras built from the app name. The
 * stored activity is the launching context.
 */
package com.jalletia.activity;

import android.view.View;

import com.jalletia.options.OptionsAboutActivity;
import com.jalletia.util.AppUtils;

class AboutClickListener implements View.OnClickListener {
	final MyPageActivity activity;

	AboutClickListener(MyPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtils.startActivity(activity, OptionsAboutActivity.class,
				OptionsAboutActivity.aboutExtras(AppUtils.getAppName()));
	}
}
