/*
 * Tap handler for the editor's image grid. A tap on the add tile opens the photo picker; a tap on
 * any other tile opens the browser over the chosen images.
 */
package com.jalletia.community;

import android.view.View;
import android.widget.AdapterView;

import com.umeng.comm.core.beans.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 点图片格：点“添加”格选图片，点图片全屏看已选的图片
 */
class ImageGridClickListener implements AdapterView.OnItemClickListener {
	final MyCommunityFeedEditActivity.EditView view;

	ImageGridClickListener(MyCommunityFeedEditActivity.EditView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		List<String> paths = view.imageAdapter.d();
		// The add tile is recognized by a sentinel path string in the adapter's list.
		if ("add_image_path_sample".equals(paths.get(position))) {
			view.pickPhotoButton.performClick();
			return;
		}
		List<ImageItem> images = new ArrayList<ImageItem>();
		for (String path : paths) {
			if (!"add_image_path_sample".equals(path)) {
				// The local path fills all three ImageItem URLs, so the browser's middle-size URL
				// points at the file.
				images.add(new ImageItem(path, path, path));
			}
		}
		new ImageBrowser(view.getContext()).showImages(images, position);
	}
}
