/*
 * Fragment-based base activity that repeats MyActivity's shared init and overlay attach in
 * onCreate, pauses the overlay in onResume and detaches it in finish. It has no page or window
 * setup step.
 */
package com.jalletia.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * 使用 Fragment 的页面的基类，启动步骤与 MyActivity 相同。
 */
public class MyFragmentActivity extends FragmentActivity {
	ActivityHelper.OverlayState overlayState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.initActivity(this);
		overlayState = new ActivityHelper.OverlayState(this);
		ActivityHelper.attachOverlay(overlayState);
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
