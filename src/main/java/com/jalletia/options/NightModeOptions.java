/*
 * Keeps the night-mode flag in a static field read from default shared preferences. Code that
 * checks isEnabled sees false until init has run.
 */
package com.jalletia.options;

import android.app.Activity;
import android.preference.PreferenceManager;

/**
 * 夜间模式设置：保存在默认 SharedPreferences 的 night_mode 中，每个页面启动时读入。
 */
public class NightModeOptions {
	static boolean enabled = false;

	public static void init(Activity activity) {
		// A missing key reads as false.
		enabled = PreferenceManager.getDefaultSharedPreferences(activity)
				.getBoolean("night_mode", false);
	}

	public static boolean isEnabled() {
		return enabled;
	}
}
