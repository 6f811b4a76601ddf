package com.umeng.analytics.a;

import org.json.JSONObject;

/**
 * Stand-in for Umeng analytics' online-parameter listener (name as the app calls it): told the parameters that
 * arrived, or null when none did.
 */
public interface a {
	void a(JSONObject params);
}
