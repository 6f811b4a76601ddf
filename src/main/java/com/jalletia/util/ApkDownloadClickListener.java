/*
 * Holds one package URL and hands it to AppUtils.downloadApk on each tap.
 */
package com.jalletia.util;

import android.view.View;

/**
 * 下载安装包。
 */
class ApkDownloadClickListener implements View.OnClickListener {
	final String url;

	ApkDownloadClickListener(String url) {
		this.url = url;
	}

	@Override
	public void onClick(View v) {
		AppUtils.downloadApk(url);
	}
}
