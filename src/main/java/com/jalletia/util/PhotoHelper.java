/*
 * Takes a camera photo for an Activity. takePhoto inserts a new image row into the media store,
 * keeps its Uri and starts the camera with that Uri as output under request code 123. After the
 * result, getPhotoPath looks up the file path of that row.
 */
package com.jalletia.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 拍照：用相机拍一张照片存入相册（请求码123），回到页面后取照片文件的路径
 */
public class PhotoHelper {
	static final int REQUEST_TAKE_PHOTO = 123;

	final Activity activity;
	Uri photoUri = null;

	public PhotoHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 打开相机，照片存到新建的相册条目
	 */
	public void takePhoto() {
		ContentValues values = new ContentValues();
		// The timestamp gives each photo its own display name.
		values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo_" + System.currentTimeMillis() + ".jpg");
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		photoUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
		// The Activity's onActivityResult must match REQUEST_TAKE_PHOTO to recognise this result.
		activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
	}

	/**
	 * 最近一次拍照的文件路径；没拍过时为null
	 */
	public String getPhotoPath() {
		String path = null;
		if (photoUri != null) {
			Cursor cursor = activity.getContentResolver().query(photoUri,
					new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst())
					path = cursor.getString(0);
				cursor.close();
			}
		}
		return path;
	}
}
