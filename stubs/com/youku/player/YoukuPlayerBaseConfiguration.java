package com.youku.player;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Youku player SDK's configuration, which the app subclasses to name its
 * download-list screens and download folder. The stand-in SDK needs no set-up: its download
 * service (com.youku.service.download.DownloadManager) keeps its records in the application's
 * own SharedPreferences and writes no files, so nothing here is read back.
 */
public abstract class YoukuPlayerBaseConfiguration {

	public YoukuPlayerBaseConfiguration(Context context) {
	}

	public abstract Class<? extends Activity> getCachingActivityClass();

	public abstract Class<? extends Activity> getCachedActivityClass();

	/** null leaves the download folder to the SDK. */
	public abstract String configDownloadPath();

	/** Called when the app exits; the stand-in holds nothing to release. */
	public static void exit() {
	}
}
