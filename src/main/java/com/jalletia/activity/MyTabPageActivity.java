/*
 * ActivityGroup base for tabbed screens. onCreate runs the shared init, attaches the overlay and
 * reads the tab icon size from the dp25 dimension. onResume pauses the overlay and finish detaches
 * it.
 */
package com.jalletia.activity;

import android.app.ActivityGroup;
import android.os.Bundle;

import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

/**
 * 以标签切换子页面的 ActivityGroup；iconSize 是标签图标的边长（像素）。
 */
public class MyTabPageActivity extends ActivityGroup {
	ActivityHelper.OverlayState overlayState;
	int iconSize;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.initActivity(this);
		overlayState = new ActivityHelper.OverlayState(this);
		ActivityHelper.attachOverlay(overlayState);
		iconSize = AppUtils.getDimen(R.dimen.dp25);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityHelper.pauseOverlay(overlayState);
	}

	@Override
	public void finish() {
		super.finish();
		ActivityHelper.detachOverlay(overlayState);
	}
}
