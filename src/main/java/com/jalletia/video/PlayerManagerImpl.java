/*
 * Player-manager subclass that forwards SDK callbacks to YKVideoPlayerActivity. Initialization
 * hands over the player and starts playback, and the screen-mode callbacks switch the activity's
 * full-screen state.
 */
package com.jalletia.video;

import android.app.Activity;

import com.youku.player.base.YoukuBasePlayerManager;
import com.youku.player.base.YoukuPlayer;

class PlayerManagerImpl extends YoukuBasePlayerManager {
	final YKVideoPlayerActivity activity;

	PlayerManagerImpl(YKVideoPlayerActivity owner, Activity hostActivity) {
		super(hostActivity);
		this.activity = owner;
	}

	@Override
	public void setPadHorizontalLayout() {
	}

	@Override
	public void onInitializationSuccess(YoukuPlayer player) {
		addPlugins();
		// The player is stored before startPlayback runs, because startPlayback plays through
		// activity.player.
		this.activity.player = player;
		this.activity.startPlayback();
	}

	@Override
	public void onSmallscreenListener() {
		this.activity.setFullScreen(false);
	}

	@Override
	public void onFullscreenListener() {
		this.activity.setFullScreen(true);
	}
}
