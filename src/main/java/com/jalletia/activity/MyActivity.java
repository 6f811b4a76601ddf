/*
 * Base activity that runs the shared init in onCreate and attaches its own overlay state. It then
 * calls the page setup or the plain setup, depending on the instance's type. onResume pauses that
 * same overlay state and finish detaches it.
 */
package com.jalletia.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * 所有页面的基类：初始化框架、夜间模式遮罩与切换动画，然后按 ActivityHelper 的顺序搭建窗口和视图。
 */
public class MyActivity extends Activity {
	ActivityHelper.OverlayState overlayState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.initActivity(this);
		overlayState = new ActivityHelper.OverlayState(this);
		ActivityHelper.attachOverlay(overlayState);
		// The branch is chosen by runtime type, so every subclass of MyPageActivity gets the page
		// setup instead of the plain one.
		if (this instanceof MyPageActivity) {
			ActivityHelper.setupPageActivity((MyPageActivity) this);
		} else {
			ActivityHelper.setupActivity(this);
		}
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

	/**
	 * 窗口设置，内容加入窗口之前调用。
	 */
	protected void initWindow() {
	}

	/**
	 * 视图设置，子类按需覆盖。
	 */
	protected void initViews() {
	}

	public void setLoading(boolean loading) {
		setProgressBarIndeterminateVisibility(loading);
	}
}
