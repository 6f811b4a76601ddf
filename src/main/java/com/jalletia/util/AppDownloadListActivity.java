/*
 * Rebuilds the download source list from the serialized builder in the launching Intent and shows
 * it inside a ScrollView, so a long list can scroll.
 */
package com.jalletia.util;

import android.os.Bundle;
import android.widget.ScrollView;

import com.jalletia.activity.MyPageActivity;

/**
 * 应用最新版本的下载来源页；来源在启动参数 activity_data 里（AppDownloadList.AppDownloadBuilder）。
 */
public class AppDownloadListActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra's key is the activity_data string resource, so whoever starts this page must
		// put the builder under that same key.
		AppDownloadList.AppDownloadBuilder builder = (AppDownloadList.AppDownloadBuilder) getIntent()
				.getSerializableExtra(AppUtils.getString(R.string.activity_data));
		ScrollView scrollView = new ScrollView(this);
		scrollView.addView(new AppDownloadList(this, builder));
		setContentView(scrollView);
	}
}
