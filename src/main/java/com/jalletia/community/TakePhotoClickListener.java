/*
 * Camera button in the feed editor; taking the picture is left to the photo helper.
 */
package com.jalletia.community;

import android.view.View;

/**
 * 拍照按钮：打开相机，照片在返回时加入图片
 */
class TakePhotoClickListener implements View.OnClickListener {
	final MyCommunityFeedEditActivity.EditView view;

	TakePhotoClickListener(MyCommunityFeedEditActivity.EditView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.photoHelper.takePhoto();
	}
}
