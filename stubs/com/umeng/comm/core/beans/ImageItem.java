/*
 * Stand-in for Umeng's community SDK: one picture of a feed, by its URLs (the local store keeps file URIs).
 */
package com.umeng.comm.core.beans;

public class ImageItem {
	public String thumbnail;
	public String middleImageUrl;
	public String originImageUrl;

	public ImageItem(String thumbnail, String middleImageUrl, String originImageUrl) {
		this.thumbnail = thumbnail;
		this.middleImageUrl = middleImageUrl;
		this.originImageUrl = originImageUrl;
	}
}
