/*
 * Finds an application Context without one being passed in. It first tries the process's running
 * Application through reflection on ActivityThread, then the current activity's application
 * context, and otherwise returns null.
 */
package com.jalletia.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.jalletia.base.AppHelper;

/**
 * 应用的Context：进程中正在运行的Application；取不到时用当前Activity所属的Application。
 */
public class AppContext {

	public static Context get() {
		Application app = currentApplication();
		if (app != null) {
			return app;
		}
		Activity activity = AppHelper.getCurrentActivity();
		return activity == null ? null : activity.getApplicationContext();
	}

	// 进程中正在运行的Application（ActivityThread持有）
	private static Application currentApplication() {
		try {
			return (Application) Class.forName("android.app.ActivityThread")
					.getMethod("currentApplication").invoke(null);
		} catch (Exception e) {
			// Any reflection failure, such as a missing class or method or denied access, falls
			// through to the activity lookup.
			return null;
		}
	}
}
