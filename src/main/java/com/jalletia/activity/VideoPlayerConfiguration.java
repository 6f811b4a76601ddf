/*
 * Video player configuration that names the screens used for caching and for cached videos and
 * returns null for the download path. It keeps a reference to the application that created it.
 */
package com.jalletia.activity;

import android.app.Activity;
import android.content.Context;

import com.jalletia.video.YKVideoCachedActivity;
import com.jalletia.video.YKVideoCachingActivity;
import com.youku.player.YoukuPlayerBaseConfiguration;

class VideoPlayerConfiguration extends YoukuPlayerBaseConfiguration {
	final MyApplication application;

	VideoPlayerConfiguration(MyApplication application, Context context) {
		super(context);
		this.application = application;
	}

	public Class<? extends Activity> getCachingActivityClass() {
		return YKVideoCachingActivity.class;
	}

	public Class<? extends Activity> getCachedActivityClass() {
		return YKVideoCachedActivity.class;
	}

	public String configDownloadPath() {
		return null;
	}
}
