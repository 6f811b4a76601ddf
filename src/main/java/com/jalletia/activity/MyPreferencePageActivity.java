/*
 * Preference activity wrapped in a page frame that is set up like MyPageActivityGroup's. A new
 * list view is placed in the frame as the preference list, and the frame becomes the window
 * content.
 */
package com.jalletia.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.widget.ListView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyPage;
import com.jalletia.util.R;

/**
 * 带页面框架（标题栏、返回、关于/反馈菜单）的设置页，设置项列表放在框架的内容区。
 */
public class MyPreferencePageActivity extends PreferenceActivity {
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
		currentPage.setSetupClickListener(new PageMenuClickListener(new PreferenceAboutClickListener(this)));
		currentPage.showSetup(this);
		ListView list = new ListView(this);
		// PreferenceActivity finds its list by the android.R.id.list id, so the id must be set
		// before the content is installed.
		list.setId(android.R.id.list);
		currentPage.addContentView(list);
		// The list is added to the frame first, so it is already in the view tree when the content
		// is set.
		setContentView(currentPage);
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
