/*
 * Passes only the debug flag on to f.e.
 */
package com.jalletia.umeng;

import android.app.Activity;

import com.umeng.analytics.f;

/**
 * 每个Activity创建时初始化友盟统计。
 */
public class UmengSetup {
	public static void init(Activity activity, boolean debug) {
		f.e(debug);
	}
}
