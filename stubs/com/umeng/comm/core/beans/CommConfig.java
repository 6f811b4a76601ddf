/*
 * Stand-in for Umeng's community SDK: the community's running state, here just the logged-in user
 * (null while nobody is logged in; set by CommunitySDK.login and restored by CommunityFactory.getCommSDK).
 */
package com.umeng.comm.core.beans;

public class CommConfig {
	private static final CommConfig config = new CommConfig();

	public CommUser loginedUser;

	public static CommConfig getConfig() {
		return config;
	}
}
