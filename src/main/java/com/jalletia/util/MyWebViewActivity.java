/*
 * Shows a url full screen in a MyWebView. start() puts the url into the title bundle from
 * createBundle, keyed by the R.string.url text, and onCreate reads it back under the same key.
 */
package com.jalletia.util;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;

/**
 * 带标题的网页页面，在MyWebView中打开一个url
 */
public class MyWebViewActivity extends MyPageActivity {

	public static void start(Context context, String title, String url) {
		Bundle extras = createBundle(title);
		extras.putString(AppUtils.getString(R.string.url), url);
		AppUtils.startActivity(context, MyWebViewActivity.class, extras);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyWebView webView = new MyWebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra(AppUtils.getString(R.string.url)));
	}
}
