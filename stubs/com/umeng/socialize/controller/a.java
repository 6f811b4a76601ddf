package com.umeng.socialize.controller;

/**
 * Stand-in for Umeng social's service factory (obfuscated name kept): a(descriptor) gives the
 * service for the likes and comments of one descriptor (a string key), kept on local storage.
 */
public class a {

	public static UMSocialService a(String descriptor) {
		return new UMSocialService(descriptor);
	}
}
