/*
 * Caches one online switch, restricted, in a static field that isRestricted returns. fetchConfig
 * passes the activity and the listener to f.update. applyConfig recomputes the field with false as
 * the default.
 */
package com.jalletia.umeng;

import android.app.Activity;

import com.jalletia.base.AppHelper;
import com.umeng.analytics.f;

/**
 * 友盟在线参数：启动页取一次参数（fetchConfig），取到后applyConfig刷新当前的开关；
 * 没取到时保持原来的设置。单个参数用AppHelper.getOnlineConfig读取，带调用者的默认值。
 */
public class UmengConfig {
	// 受限时带过滤标记的tab不显示，默认不受限
	private static boolean restricted = false;

	public static void fetchConfig(Activity activity, com.umeng.analytics.a.a listener) {
		f.update(activity, listener);
	}

	public static void applyConfig() {
		restricted = AppHelper.getOnlineConfigBoolean("restricted", false);
	}

	public static boolean isRestricted() {
		return restricted;
	}
}
