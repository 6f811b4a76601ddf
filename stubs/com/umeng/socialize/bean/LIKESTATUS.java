package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng social's like status of an entity (see controller.UMSocialService): whether
 * this device's user likes it.
 */
public enum LIKESTATUS {
	LIKE, UNLIKE
}
