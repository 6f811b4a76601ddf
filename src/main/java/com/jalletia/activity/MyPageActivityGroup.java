/*
 * ActivityGroup with the same page frame as MyPageActivity, built eagerly in onCreate. The back
 * button finishes, the title comes from the page_title extra, and the setup menu's about item uses
 * a group-specific listener. The frame becomes the window content, and later setContentView calls
 * add views inside it.
 */
package com.jalletia.activity;

import android.app.ActivityGroup;
import android.os.Bundle;
import android.view.View;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyPage;
import com.jalletia.util.R;

/**
 * 带页面框架（标题栏、返回、关于/反馈菜单）的 ActivityGroup。
 */
public class MyPageActivityGroup extends ActivityGroup {
	ActivityHelper.OverlayState overlayState;
	MyPage currentPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.initActivity(this);
		overlayState = new ActivityHelper.OverlayState(this);
		ActivityHelper.attachOverlay(overlayState);
		currentPage = new MyPage(this);
		currentPage.backButton.setOnClickListener(new PageBackClickListener(this));
		currentPage.setTitle(getIntent().getStringExtra(AppUtils.getString(R.string.page_title)));
		currentPage.setSetupClickListener(new PageMenuClickListener(new ActivityGroupAboutClickListener(this)));
		currentPage.showSetup(this);
		// super is needed here, because the overridden setContentView would add the frame to
		// itself.
		super.setContentView(currentPage);
	}

	@Override
	public void setContentView(View view) {
		currentPage.addContentView(view);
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
