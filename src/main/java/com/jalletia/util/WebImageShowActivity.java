/*
 * Shows one image full screen on black, fitted to the screen. start passes the image url under the
 * R.string.url key, and onCreate hands it with the not-found drawable to ImageLoader. A tap on the
 * image goes to a FinishClickListener for this activity.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.jalletia.activity.MyActivity;

/**
 * 全屏显示网页中的一张图片，点击图片关闭
 */
public class WebImageShowActivity extends MyActivity {

	public static void start(Context context, String imageUrl) {
		Bundle extras = new Bundle();
		extras.putString(AppUtils.getString(R.string.url), imageUrl);
		AppUtils.startActivity(context, WebImageShowActivity.class, extras);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView imageView = new ImageView(this);
		imageView.setBackgroundColor(Color.BLACK);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setOnClickListener(new FinishClickListener(this));
		setContentView(imageView);
		new ImageLoader(R.drawable.umeng_comm_not_found).display(imageView,
				getIntent().getStringExtra(AppUtils.getString(R.string.url)));
	}
}
