/*
 * Stand-in for Umeng's community SDK: the image picker. It opens the picker page (ImagePickerActivity) with
 * the paths chosen so far and reads back the paths chosen there, at most 9, from its result.
 */
package com.umeng.comm.core.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.umeng.comm.core.constants.Constants;
import com.umeng.comm.ui.imagepicker.ImagePickerActivity;

import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
	public void jumpToPickImagesPage(Activity activity, ArrayList<String> selected) {
		Intent intent = new Intent(activity, ImagePickerActivity.class);
		intent.putStringArrayListExtra(ImagePickerActivity.EXTRA_IMAGES, selected);
		activity.startActivityForResult(intent, Constants.PICK_IMAGE_REQ_CODE);
	}

	public List<String> parsePickedImageList(Intent data) {
		ArrayList<String> images = data.getStringArrayListExtra(ImagePickerActivity.EXTRA_IMAGES);
		return images == null ? new ArrayList<String>() : images;
	}
}
