/*
 * Stand-in for Umeng's community SDK: uploads a feed's pictures. The community is kept on the device, so a
 * picture "uploaded" stays where it is and is served by its file URI; a path that is no readable file is
 * not uploaded (and is missing from the answer).
 */
package com.umeng.comm.core.image;

import android.net.Uri;

import com.umeng.comm.core.beans.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageUploader {
	public List<ImageItem> upload(List<String> localPaths) {
		List<ImageItem> uploaded = new ArrayList<ImageItem>();
		for (String path : localPaths) {
			File file = new File(path);
			if (file.isFile() && file.canRead()) {
				String url = Uri.fromFile(file).toString();
				uploaded.add(new ImageItem(url, url, url));
			}
		}
		return uploaded;
	}
}
