/*
 * Activity whose content lives inside a MyPage frame. initTitle creates the frame once and takes
 * its title from the launch extras. initWindow puts the frame into the window if it has no parent
 * yet. The setContentView overrides put content into the frame, not the window. The other setters
 * forward to the frame, so currentPage must exist before any of them is called.
 */
package com.jalletia.activity;

import android.os.Bundle;
import android.view.View;

import com.jalletia.util.ActionBarItem;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyPage;
import com.jalletia.util.R;

import java.io.File;

/**
 * 带页面框架（MyPage：标题栏、返回、右上按钮、底部广告）的页面。标题从启动参数 page_title 读取，
 * setContentView 把内容放进框架。
 */
public class MyPageActivity extends MyActivity {
	public MyPage currentPage;
	/**
	 * 页面截图文件，由 ActivityHelper.openPageFile 打开。
	 */
	public File imageFile = null;

	/**
	 * 只带页面标题的启动参数。
	 */
	public static Bundle createBundle(String title) {
		// The key is the page_title string resource, the same key initTitle reads back from the
		// intent.
		Bundle b = new Bundle();
		b.putString(AppUtils.getString(R.string.page_title), title);
		return b;
	}

	/**
	 * 建立页面框架（只建一次），标题取自启动参数。
	 */
	protected void initTitle() {
		// Guarded so repeated calls keep the same frame and back-button listener; only the title
		// is refreshed.
		if (currentPage == null) {
			currentPage = new MyPage(this);
			currentPage.backButton.setOnClickListener(new PageBackClickListener(this));
		}
		String title = getIntent().getStringExtra(AppUtils.getString(R.string.page_title));
		// A missing extra leaves whatever title the frame already has.
		if (title != null) {
			currentPage.setTitle(title);
		}
	}

	/**
	 * 右上的设置按钮弹出“关于/反馈”菜单。
	 */
	protected void initMenu() {
		currentPage.setSetupClickListener(new PageMenuClickListener(new AboutClickListener(this)));
		currentPage.showSetup(this);
	}

	@Override
	protected void initWindow() {
		super.initWindow();
		// Checked so the frame is put into the window only once.
		if (currentPage.getParent() == null) {
			// super is used because this class's own setContentView would add the frame inside
			// itself.
			super.setContentView(currentPage);
		}
	}

	@Override
	public void setContentView(View view) {
		currentPage.addContentView(view);
	}

	@Override
	public void setContentView(int layoutResID) {
		currentPage.addContentLayout(layoutResID);
	}

	public void setPageTitle(String title) {
		currentPage.setTitle(title);
	}

	public String getTopicTitle() {
		return currentPage.getTitle();
	}

	public void addTitleView(View view) {
		currentPage.addActionView(view);
	}

	public void addActionBarItem(ActionBarItem item) {
		currentPage.addActionItem(item);
	}

	public void addMenuButton(int iconRes, View.OnClickListener listener) {
		currentPage.createIconButton(iconRes, listener);
	}

	public View getActionBarView() {
		return currentPage.getHeadBar();
	}

	/**
	 * 全屏时隐藏标题栏和状态栏。
	 */
	public void setFullScreen(boolean fullScreen) {
		// Header visibility is the inverse of full screen; the status bar is handled by AppUtils.
		currentPage.setHeadVisible(!fullScreen);
		AppUtils.setFullscreen(this, fullScreen);
	}

	public void setTitleBarVisible(boolean visible) {
		currentPage.setHeadVisible(visible);
	}
}
