/*
 * Handles web view navigation to links ending in .apk, matched case-sensitively: it calls f.b with
 * the context and a label, starts a download of the link and returns true. Any other URL returns
 * false.
 */
package com.jalletia.game_about;

import android.content.Context;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyWebView;
import com.umeng.analytics.f;

class ApkLinkHandler implements MyWebView.WebViewCallback{
	private final Context context;
	ApkLinkHandler(Context context) {
		this.context = context;
	}

	@Override
	public boolean shouldOverrideUrl(String url) {
		boolean res = false;
		if(url.endsWith(".apk")){
			f.b(context, "ad_package_download");
			AppUtils.downloadApk(url);
			res = true;
		}
		return res;
	}
}
