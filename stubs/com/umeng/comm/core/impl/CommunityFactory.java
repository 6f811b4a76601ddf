/*
 * Stand-in for Umeng's community SDK: hands out the community service, here the local one that keeps
 * the community in the app's own SQLite database (see LocalCommunitySDK). One per application.
 */
package com.umeng.comm.core.impl;

import android.content.Context;

import com.umeng.comm.core.CommunitySDK;

public class CommunityFactory {
	private static LocalCommunitySDK sdk;

	public static synchronized CommunitySDK getCommSDK(Context context) {
		Context app = context.getApplicationContext();
		if (sdk == null || sdk.appContext != app) {
			sdk = new LocalCommunitySDK(app);
		}
		return sdk;
	}
}
