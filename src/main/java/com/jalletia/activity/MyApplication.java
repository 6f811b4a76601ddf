/*
 * Configures the video player once at application start, passing both the application and its
 * context.
 */
package com.jalletia.activity;

import android.app.Application;

/**
 * 应用入口：启动时配置视频播放器（缓存列表页等）。
 */
public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		new VideoPlayerConfiguration(this, getApplicationContext());
	}
}
