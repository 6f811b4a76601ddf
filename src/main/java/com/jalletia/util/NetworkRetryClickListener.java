package com.jalletia.util;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 网络重试按钮 点击事件监听器
 */
class NetworkRetryClickListener implements OnClickListener {
	/**
	 * 网络加载控件对象
	 */
	final NetworkLoaderView view;

	/**
	 * 构造函数
	 *
	 * @param view 网络加载控件对象
	 */
	NetworkRetryClickListener(NetworkLoaderView view) {
		super();
		this.view = view;
	}

	/**
	 * 响应按钮点击事件
	 */
	@Override
	public void onClick(View v) {
		// Repeats the last request with its URL and type.
		view.load(view.lastUrl, view.lastType);
	}
}
