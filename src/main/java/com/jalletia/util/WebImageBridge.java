/*
 * Exposes openImage to page JavaScript under NAME; CLICK_SCRIPT gives every img element an onclick
 * that calls it with the image's src.
 */
package com.jalletia.util;

import android.webkit.JavascriptInterface;

/**
 * 网页脚本调用的接口：图片被点击时把图片地址交给MyWebView的ImageClickCallback（在主线程）
 */
class WebImageBridge {
	static final String NAME = "imageBridge";
	static final String CLICK_SCRIPT = "javascript:(function(){var imgs=document.getElementsByTagName('img');"
			+ "for(var i=0;i<imgs.length;i++){imgs[i].onclick=function(){window." + NAME + ".openImage(this.src);};}})()";

	final MyWebView webView;

	WebImageBridge(MyWebView webView) {
		this.webView = webView;
	}

	@JavascriptInterface
	public void openImage(final String url) {
		// JavaScript interface methods run on a background thread, so the callback is posted to
		// the view's UI thread.
		webView.post(new Runnable() {
			@Override
			public void run() {
				webView.imageClickCallback.onImageClick(url);
			}
		});
	}
}
