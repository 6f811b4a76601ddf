/*
 * Opens WebImageShowActivity for a clicked web image, passing its URL and the MyWebView's context.
 */
package com.jalletia.util;

import com.jalletia.util.MyWebView.ImageClickCallback;

class WebImageClickListener implements ImageClickCallback{
	final MyWebView webView;

	WebImageClickListener(MyWebView webView) {
		super();
		this.webView = webView;
	}

	@Override
	public void onImageClick(String url) {
		WebImageShowActivity.start(webView.getContext(), url);
	}
}
