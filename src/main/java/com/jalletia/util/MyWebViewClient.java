/*
 * Connects a MyWebView to its callbacks: a link load is overridden only when a WebViewCallback
 * exists and returns true. After each page finishes, the image-click script runs when
 * isHtmlContent says so.
 */
package com.jalletia.util;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * MyWebView的链接处理：先问WebViewCallback；页面加载完后，html内容中的图片装上点击事件
 */
class MyWebViewClient extends WebViewClient {
	final MyWebView webView;

	MyWebViewClient(MyWebView webView) {
		this.webView = webView;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return webView.webViewCallback != null && webView.webViewCallback.shouldOverrideUrl(url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (webView.isHtmlContent()) {
			view.loadUrl(WebImageBridge.CLICK_SCRIPT);
		}
	}
}
