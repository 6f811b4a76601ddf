/*
 * Full-screen dialog that pages through a list of images with a ViewPager. showImages stores the
 * list, installs a fresh adapter and jumps to the start page before showing. The adapter builds
 * one ImageView per page, loads the image's middle-size URL into it, and closes the dialog on tap.
 */
package com.jalletia.community;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalletia.util.ImageLoader;
import com.jalletia.util.R;
import com.umeng.comm.core.beans.ImageItem;

import java.util.List;

/**
 * 全屏看图：左右滑动翻看一组图片，点击图片关闭
 */
public class ImageBrowser extends Dialog {
	ViewPager pager;
	List<ImageItem> images;
	/**
	 * Images that fail to load show the not-found drawable.
	 */
	ImageLoader imageLoader = new ImageLoader(R.drawable.umeng_comm_not_found);

	public ImageBrowser(Context context) {
		super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		pager = new ViewPager(context);
		setContentView(pager);
	}

	/**
	 * 从第position张开始显示
	 */
	public void showImages(List<ImageItem> images, int position) {
		this.images = images;
		// A new adapter on each call makes the pager read the list just stored in images.
		pager.setAdapter(new ImagePagerAdapter());
		// Set after the adapter so the position is checked against the new page count.
		pager.setCurrentItem(position);
		show();
	}

	class ImagePagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return images.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is its own ImageView, so the view and the key are the same
			// instance.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			imageView.setOnClickListener(new BrowserCloseListener(ImageBrowser.this));
			imageLoader.display(imageView, images.get(position).middleImageUrl);
			container.addView(imageView);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The view is dropped when the pager releases a page, and instantiateItem builds a new
			// one if the page comes back.
			container.removeView((View) object);
		}
	}
}
