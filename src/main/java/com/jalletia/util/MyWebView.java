/*
 * Sets up a WebView with JavaScript, UTF-8 text and an image bridge. setupWeb registers
 * WebImageBridge under its NAME and installs MyWebViewClient, which asks webViewCallback about
 * links and, for html content, injects the script that routes image taps back to
 * imageClickCallback. The remaining methods wrap the load, pause, resume, visibility and
 * back-navigation calls.
 */
package com.jalletia.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 显示文章的网页控件：可直接显示一段html，链接先交给WebViewCallback处理，
 * html内容中的图片被点击时打开大图（WebImageShowActivity）。
 */
public class MyWebView extends WebView {

	/**
	 * 链接拦截：返回true表示已处理，网页不再自己打开该链接
	 */
	public interface WebViewCallback {
		boolean shouldOverrideUrl(String url);
	}

	/**
	 * 网页中的图片被点击
	 */
	public interface ImageClickCallback {
		void onImageClick(String url);
	}

	WebViewCallback webViewCallback = null;
	ImageClickCallback imageClickCallback;

	public MyWebView(Context context) {
		super(context);
		setupWeb();
	}

	public MyWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupWeb();
	}

	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	private void setupWeb() {
		WebSettings settings = getSettings();
		// JavaScript must be on for the injected image-click script to run and reach the bridge.
		settings.setJavaScriptEnabled(true);
		settings.setDefaultTextEncodingName("utf-8");
		imageClickCallback = new WebImageClickListener(this);
		// The name given here is the one CLICK_SCRIPT uses as window.NAME, so the two must stay
		// equal.
		addJavascriptInterface(new WebImageBridge(this), WebImageBridge.NAME);
		setWebViewClient(new MyWebViewClient(this));
	}

	public void setWebViewCallback(WebViewCallback callback) {
		this.webViewCallback = callback;
	}

	/**
	 * 显示一段html
	 */
	public void loadHtml(String html) {
		// The encoding is passed here as well, matching the default set in setupWeb.
		loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}

	/**
	 * 内容来自网站的html时返回true，这时其中的图片可以点开看大图
	 */
	public boolean isHtmlContent() {
		// Returns false in this class, so MyWebViewClient injects no click script for it.
		return false;
	}

	/**
	 * 强制重新排版、重绘
	 */
	public void refreshPage() {
		requestLayout();
		invalidate();
	}

	public void pauseWeb() {
		onPause();
		// pauseTimers acts on every WebView in the process, not only this one; resumeWeb undoes
		// both calls.
		pauseTimers();
	}

	public void resumeWeb() {
		onResume();
		resumeTimers();
	}

	public void setWebVisible(boolean visible) {
		setVisibility(visible ? VISIBLE : GONE);
	}

	/**
	 * 网页有自己的后退记录时返回true，返回键交给它
	 */
	public boolean handlesBackKey() {
		return canGoBack();
	}

	/**
	 * 停止网页中正在播放的视频
	 */
	public void stopPlayback() {
		onPause();
	}
}
