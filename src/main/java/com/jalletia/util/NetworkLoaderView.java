/*
 * Frames content with a loading indicator and a retry text inflated from one layout. startLoad and
 * loadMore go through load, which records the url and type. When offline, load shows the
 * no-network text; otherwise it shows loading and calls the subclass's loadData, which reports
 * back with finishLoading. A tap on the retry view goes to NetworkRetryClickListener.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 从网络读取内容的容器：内容放在getContentLayout()里，读取时显示等待提示，
 * 没有网络或读取失败时显示“点击重试”，点击后重复上一次的读取。
 * type 0 表示从第一页读取，其它表示读取下一页（nextUrl）。
 */
public abstract class NetworkLoaderView extends FrameLayout {
	String lastUrl = null;
	int lastType = 0;
	String nextUrl = null;
	ViewGroup contentLayout;
	View loadingView;
	TextView retryView;

	public NetworkLoaderView(Context context) {
		super(context);
		setupViews();
	}

	public NetworkLoaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupViews();
	}

	private void setupViews() {
		// Inflating with attachToRoot true puts the layout's views inside this frame, so the
		// findViewById calls below find them.
		LayoutInflater.from(getContext()).inflate(R.layout.data_status_indicator, this, true);
		contentLayout = (ViewGroup) findViewById(R.id.data_container);
		loadingView = findViewById(R.id.loading);
		retryView = (TextView) findViewById(R.id.no_data);
		retryView.setOnClickListener(new NetworkRetryClickListener(this));
		// Both status views start hidden until a load begins.
		AppUtils.setGone(loadingView, true);
		AppUtils.setGone(retryView, true);
	}

	public ViewGroup getContentLayout() {
		return contentLayout;
	}

	/**
	 * 读取数据，完成后子类调用finishLoading
	 */
	public abstract void loadData(String url, int type);

	/**
	 * 从第一页读取url
	 */
	public void startLoad(String url) {
		load(url, 0);
	}

	/**
	 * 读取下一页
	 */
	public void loadMore() {
		// Type 1 marks a next-page load; nextUrl is read as it stands, so setNextUrl must have
		// been called first.
		load(nextUrl, 1);
	}

	public void setNextUrl(String url) {
		nextUrl = url;
	}

	void load(String url, int type) {
		// The url and type are recorded before the network check, so a load that failed for lack
		// of network can be repeated with the same arguments.
		lastUrl = url;
		lastType = type;
		if (!NetworkUtil.isNetworkAvailable()) {
			// An offline load ends at once as a failure with the no-network text, and loadData is
			// not called.
			finishLoading(false, AppUtils.getString(R.string.no_network));
			return;
		}
		showLoading();
		loadData(url, type);
	}

	public void showLoading() {
		AppUtils.setGone(retryView, true);
		AppUtils.setGone(loadingView, false);
	}

	/**
	 * 读取结束；失败时显示message（为null时显示默认提示）并可点击重试
	 */
	public void finishLoading(boolean success, String message) {
		AppUtils.setGone(loadingView, true);
		// Passing success as the gone flag hides retry after a success and shows it after a
		// failure.
		AppUtils.setGone(retryView, success);
		// A null message falls back to the parse-error text.
		if (!success)
			retryView.setText(message != null ? message : AppUtils.getString(R.string.parse_error));
	}
}
