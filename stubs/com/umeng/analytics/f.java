package com.umeng.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for Umeng analytics (class and member names as the app calls them): events and sessions are dropped;
 * online parameters are kept on local storage, in the app's SharedPreferences file "umeng_online_config" (key ->
 * string value), which runs and tests fill. An unknown key gives "".
 */
public class f {

	static final String STORE = "umeng_online_config";

	/** session call: dropped */
	public static void b(Context context) {
	}

	/** event: dropped */
	public static void b(Context context, String eventId) {
	}

	/** event with attributes: dropped */
	public static void b(Context context, String eventId, Map<String, String> attributes) {
	}

	/** a switch of the analytics SDK: nothing to switch here */
	public static void e(boolean on) {
	}

	/** online parameter, "" when unknown */
	public static String e(Context context, String key) {
		if (context == null) {
			return "";
		}
		return store(context).getString(key, "");
	}

	/**
	 * Fetches the online parameters: the local store answers at once, with all its parameters, or null when empty.
	 */
	public static void update(Context context, com.umeng.analytics.a.a listener) {
		Map<String, ?> all = store(context).getAll();
		JSONObject params = null;
		if (!all.isEmpty()) {
			params = new JSONObject();
			for (Map.Entry<String, ?> entry : all.entrySet()) {
				try {
					params.put(entry.getKey(), String.valueOf(entry.getValue()));
				} catch (JSONException e) {
					// a key is never null here
				}
			}
		}
		if (listener != null) {
			listener.a(params);
		}
	}

	private static SharedPreferences store(Context context) {
		return context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
	}
}
