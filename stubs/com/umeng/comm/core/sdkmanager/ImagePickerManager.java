/*
 * Stand-in for Umeng's community SDK: hands out the image picker (see ImagePicker).
 */
package com.umeng.comm.core.sdkmanager;

import com.umeng.comm.core.imagepicker.ImagePicker;

public class ImagePickerManager {
	private static final ImagePickerManager instance = new ImagePickerManager();
	private final ImagePicker picker = new ImagePicker();

	public static ImagePickerManager getInstance() {
		return instance;
	}

	public ImagePicker getCurrentSDK() {
		return picker;
	}
}
