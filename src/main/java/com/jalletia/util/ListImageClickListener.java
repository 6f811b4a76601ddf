/*
 * On a tap, opens the full-screen viewer of the parent list's container on the list's items,
 * starting at this image.
 */
package com.jalletia.util;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 点击列表中的图片：从这一张开始全屏看图
 */
class ListImageClickListener implements OnClickListener {
	final UMNetworkImageListView.ListImageView imageView;

	ListImageClickListener(UMNetworkImageListView.ListImageView imageView) {
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		// The image view's direct parent must be the UMNetworkImageListView.
		UMNetworkImageListView list = (UMNetworkImageListView) imageView.getParent();
		list.container.showImages(list.items, imageView.position);
	}
}
