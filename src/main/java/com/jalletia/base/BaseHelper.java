/*
 * Static toast helpers: every overload ends in the three-argument form, with a short duration by
 * default and resource ids resolved through the context.
 */
package com.jalletia.base;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示(Toast)的静态方法，util/ToastHelper继承它。
 */
public class BaseHelper {

	public static void show(Context context, String text) {
		show(context, text, Toast.LENGTH_SHORT);
	}

	public static void show(Context context, String text, int duration) {
		Toast.makeText(context, text, duration).show();
	}

	public static void show(Context context, int resId) {
		show(context, context.getString(resId));
	}
}
