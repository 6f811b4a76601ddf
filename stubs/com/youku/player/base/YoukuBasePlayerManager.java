package com.youku.player.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.KeyEvent;

/**
 * Stand-in for the Youku SDK's player manager, which the app subclasses for its callbacks. It
 * plays nothing. YoukuPlayerView.initialize leads to onInitializationSuccess (the call the app
 * waits for to start playback); a configuration change to landscape or back switches the player
 * view's layout params and calls onFullscreenListener / onSmallscreenListener. Keys, back and
 * search are left to the activity.
 */
public abstract class YoukuBasePlayerManager {
	YoukuPlayerView playerView;
	boolean fullscreen;

	/** The activity that shows the player; the stand-in has no use for it. */
	public YoukuBasePlayerManager(Activity activity) {
	}

	public abstract void setPadHorizontalLayout();

	public abstract void onInitializationSuccess(YoukuPlayer player);

	public abstract void onSmallscreenListener();

	public abstract void onFullscreenListener();

	/** The SDK's player plugins (controls, ads); the stand-in has none. */
	public void addPlugins() {
	}

	public void onCreate() {
	}

	public void onStart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onDestroy() {
	}

	public void onLowMemory() {
	}

	public void onBackPressed() {
	}

	public void onConfigurationChanged(Configuration newConfig) {
		boolean full = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
		if (full == fullscreen) {
			return;
		}
		fullscreen = full;
		if (playerView != null) {
			playerView.applyScreenMode(full);
		}
		if (full) {
			onFullscreenListener();
		} else {
			onSmallscreenListener();
		}
	}

	/** The player takes no key: false, and the activity is told to run its own handling. */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean shouldCallSuperKeyDown() {
		return true;
	}

	public boolean onSearchRequested() {
		return false;
	}
}
