package com.youku.player.base;

/**
 * Stand-in for the Youku SDK's player handle, handed to
 * YoukuBasePlayerManager.onInitializationSuccess. It plays nothing.
 */
public class YoukuPlayer {

	YoukuPlayer() {
	}

	/** Plays a video by its Youku id (e.g. "XMTM2NjE2ODQ0MA") over the network: nothing here. */
	public void playVideo(String vid) {
	}

	/** Plays the downloaded copy of a video by its Youku id: nothing here. */
	public void playLocalVideo(String vid) {
	}
}
