package com.youku.player;

import com.youku.player.base.YoukuBasePlayerManager;

/**
 * Stand-in for the Youku player SDK's api entry: the stand-in player plays nothing, so a quality
 * change has nothing to switch and is always accepted.
 */
public class ApiManager {
	private static final ApiManager instance = new ApiManager();

	public static ApiManager getInstance() {
		return instance;
	}

	/**
	 * Returns 0 for a quality the video does not offer; the stand-in offers every quality, so the
	 * result is 1.
	 */
	public int changeVideoQuality(VideoQuality quality, YoukuBasePlayerManager manager) {
		return 1;
	}
}
