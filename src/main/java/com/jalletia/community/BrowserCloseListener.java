/*
 * Dismisses the image browser it was built with, whichever view was clicked.
 */
package com.jalletia.community;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 点击图片关闭看图窗口
 */
class BrowserCloseListener implements OnClickListener {
	final ImageBrowser browser;

	BrowserCloseListener(ImageBrowser browser) {
		this.browser = browser;
	}

	@Override
	public void onClick(View v) {
		browser.dismiss();
	}
}
