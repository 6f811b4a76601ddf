/*
 * Stand-in for Umeng's community SDK: how a NetworkImageView shows a picture (the picture while loading, the
 * one when loading fails, full size or not).
 */
package com.umeng.comm.core.imageloader;

public class ImgDisplayOption {
	/** Load the picture at full size rather than reduced. */
	public boolean requestOrigin;
	private int loadingResId = -1;
	private int loadFailedResId = -1;

	public void setLoadingResId(int resId) {
		loadingResId = resId;
	}

	public void setLoadFailedResId(int resId) {
		loadFailedResId = resId;
	}

	public int getLoadingResId() {
		return loadingResId;
	}

	public int getLoadFailedResId() {
		return loadFailedResId;
	}
}
