/*
 * Watches package-install broadcasts and calls the listener when the named package is added. It
 * registers on the activity as soon as it is constructed, so each instance needs exactly one
 * unregister call on the same activity.
 */
package com.jalletia.download_manager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听某个应用的安装：创建时即注册，装上指定包名的应用时通知监听者；页面关闭前要 unregister。
 */
public class ApplicationsIntentReceiver extends BroadcastReceiver {
	public interface InstallListener {
		void onInstalled();
	}

	final Activity activity;
	final String packageName;
	final InstallListener listener;

	public ApplicationsIntentReceiver(Activity activity, String packageName,
			InstallListener listener) {
		this.activity = activity;
		this.packageName = packageName;
		this.listener = listener;
		IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		// ACTION_PACKAGE_ADDED carries a "package:" data URI, and the filter matches nothing
		// unless that scheme is added.
		filter.addDataScheme("package");
		// Registered here, so building the object starts listening; no separate start call exists.
		activity.registerReceiver(this, filter);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getData() != null
				&& packageName.equals(intent.getData().getSchemeSpecificPart())) {
			listener.onInstalled();
		}
	}

	public void unregister() {
		activity.unregisterReceiver(this);
	}
}
