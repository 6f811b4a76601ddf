/*
 * Receives the fetched configuration. When it is present, it applies the stored config and then
 * loads all ad keys; a null result changes nothing.
 */
package com.jalletia.activity;

import com.jalletia.advertise.InterstitialAdHelper;
import com.jalletia.umeng.UmengConfig;

import org.json.JSONObject;

class WelcomeCallback implements com.umeng.analytics.a.a {
	final MyWelcomeActivity activity;

	WelcomeCallback(MyWelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(JSONObject config) {
		if (config != null) {
			UmengConfig.applyConfig();
			InterstitialAdHelper.loadAllKeys();
		}
	}
}
