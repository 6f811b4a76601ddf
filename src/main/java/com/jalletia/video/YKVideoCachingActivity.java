/*
 * Titled page that shows the in-progress download list, as a YKVideoCachedView built with
 * downloading true.
 */
package com.jalletia.video;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;

/**
 * 正在下载的视频列表（交给视频SDK的下载中页面）。
 */
public class YKVideoCachingActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPageTitle("下载中");
		setContentView(new YKVideoCachedActivity.YKVideoCachedView(this, true));
	}
}
