/*
 * Passes the caller's Context, the event id and the attribute map unchanged to f.b.
 */
package com.jalletia.umeng;

import android.content.Context;

import com.umeng.analytics.f;

import java.util.HashMap;

/**
 * 友盟统计的自定义事件
 */
public class UmengUtil {
	public static void onEvent(Context context, String eventId, HashMap<String, String> attributes) {
		f.b(context, eventId, attributes);
	}
}
