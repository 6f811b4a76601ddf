/*
 * Stand-in for Umeng's community SDK: hands out the image uploader (the local one, see ImageUploader).
 */
package com.umeng.comm.core.sdkmanager;

import com.umeng.comm.core.image.ImageUploader;

public class ImageUploaderManager {
	private static final ImageUploaderManager instance = new ImageUploaderManager();
	private final ImageUploader uploader = new ImageUploader();

	public static ImageUploaderManager getInstance() {
		return instance;
	}

	public ImageUploader getCurrentSDK() {
		return uploader;
	}
}
