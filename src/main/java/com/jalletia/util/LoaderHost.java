/*
 * Connects an article WebView to its screen. Page progress drives a bar that is hidden at 100. A
 * full-screen view from the page is laid over the window's decor view while the web view and
 * comment bar are hidden. customView and customViewCallback hold at most one such view, and the
 * loader, if set, is told when it opens and closes; create fills every field.
 */
package com.jalletia.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.jalletia.umeng.MyCommentView;

/**
 * 文章网页的WebChromeClient：加载进度显示在进度条上；网页视频全屏时把视频铺满窗口、藏起网页和评论栏，
 * 全屏开始和结束时告诉Loader。
 */
public class LoaderHost extends WebChromeClient {

	/**
	 * 网页全屏视图出现（true）或关闭（false）
	 */
	public interface Loader {
		void onChanged(boolean active);
	}

	/**
	 * 网页加载进度条，加载完成后隐藏
	 */
	public static class WebProgressView extends ProgressBar {
		public WebProgressView(Context context) {
			super(context, null, android.R.attr.progressBarStyleHorizontal);
			setMax(100);
		}
	}

	Activity activity;
	MyCommentView commentView;
	WebProgressView progressView;
	MyWebView webView;
	Loader loader;
	View customView = null;
	CustomViewCallback customViewCallback = null;

	public static LoaderHost create(Activity activity, MyCommentView commentView,
			WebProgressView progressView, MyWebView webView, Loader loader) {
		LoaderHost host = new LoaderHost();
		host.activity = activity;
		host.commentView = commentView;
		host.progressView = progressView;
		host.webView = webView;
		host.loader = loader;
		return host;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		progressView.setProgress(newProgress);
		// Shown below 100 and gone at 100, so each new load brings the bar back.
		progressView.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback callback) {
		// Only one full-screen view at a time: a second request is refused by reporting it hidden
		// at once.
		if (customView != null) {
			callback.onCustomViewHidden();
			return;
		}
		customView = view;
		customViewCallback = callback;
		((ViewGroup) activity.getWindow().getDecorView()).addView(view,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		commentView.setVisibility(View.GONE);
		webView.setVisibility(View.GONE);
		if (loader != null)
			loader.onChanged(true);
	}

	@Override
	public void onHideCustomView() {
		// With no view shown there is nothing to undo, so a repeated hide has no effect.
		if (customView == null)
			return;
		((ViewGroup) activity.getWindow().getDecorView()).removeView(customView);
		customView = null;
		commentView.setVisibility(View.VISIBLE);
		webView.setVisibility(View.VISIBLE);
		customViewCallback.onCustomViewHidden();
		customViewCallback = null;
		if (loader != null)
			loader.onChanged(false);
	}

	/**
	 * 关闭全屏视图，返回是否有全屏视图被关闭
	 */
	public boolean hideCustomView() {
		boolean shown = customView != null;
		if (shown)
			onHideCustomView();
		return shown;
	}
}
