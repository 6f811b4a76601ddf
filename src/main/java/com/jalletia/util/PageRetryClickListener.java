/*
 * On a tap, calls the loader's loadPage directly, which skips loadMore's checks and reads again
 * the page whose index did not advance.
 */
package com.jalletia.util;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * “点击重试”：重新读取失败的那一页
 */
class PageRetryClickListener implements OnClickListener {
	final UrlPageLoadder loader;

	PageRetryClickListener(UrlPageLoadder loader) {
		this.loader = loader;
	}

	@Override
	public void onClick(View v) {
		loader.loadPage();
	}
}
