package com.youku.player;

/**
 * Stand-in for the Youku player SDK's video quality choice (the player plays nothing, so every
 * quality is accepted). Only the constants the app offers.
 */
public enum VideoQuality {
	SUPER, HIGHT, STANDARD
}
