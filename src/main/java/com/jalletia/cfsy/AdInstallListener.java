/*
 * Install callback for MainActivity's receiver; onInstalled passes the activity and the
 * "ad_package_install" key to f.b.
 */
package com.jalletia.cfsy;

import com.jalletia.download_manager.ApplicationsIntentReceiver;
import com.umeng.analytics.f;

class AdInstallListener implements ApplicationsIntentReceiver.InstallListener {
	final MainActivity mainActivity;

	AdInstallListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onInstalled() {
		f.b(mainActivity, "ad_package_install");
	}
}
