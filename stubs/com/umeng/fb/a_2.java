package com.umeng.fb;

import android.content.Context;

/**
 * Stand-in for Umeng feedback's agent (obfuscated name, renamed with _2 so that it does not clash
 * with the package com.umeng.fb.a): b() gives the app's one feedback conversation, kept on local
 * storage (see com.umeng.fb.a.b).
 */
public class a_2 {
	private final Context context;

	public a_2(Context context) {
		this.context = context;
	}

	/** The default conversation, as stored. */
	public com.umeng.fb.a.b b() {
		return new com.umeng.fb.a.b(context);
	}
}
