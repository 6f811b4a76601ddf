/*
 * Main tab screen: setupTabs makes a vertical tab bar the content, installs the tab list,
 * schedules a delayed ad load and turns on double-back exit, which dispatchKeyEvent then enforces
 * through ActivityHelper.
 */
package com.jalletia.activity;

import android.view.KeyEvent;

/**
 * 主界面：底部图标标签栏，每个标签是一个子页面，标签栏上方可有横幅广告。连按两次返回键退出软件。
 */
public class MyMainTabActivity extends MyTabPageActivity {
	TabBarView tabBar;
	ActivityHelper.ExitState exitState = new ActivityHelper.ExitState();

	public void setupTabs(TabBarView.TabList tabList) {
		tabBar = new VerticalTabBarView(this, this, true);
		setContentView(tabBar);
		tabBar.setTabList(tabList);
		tabBar.loadAdDelayed();
		exitState.exitOnDoubleBack = true;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (ActivityHelper.handleBackKey(this, event, exitState)) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
}
