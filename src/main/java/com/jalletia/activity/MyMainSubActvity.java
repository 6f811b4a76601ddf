/*
 * Tab child page: after the normal title setup, which creates currentPage, it turns off the ad,
 * hides the header and hides the back button.
 */
package com.jalletia.activity;

/**
 * 主界面某个标签里的页面：标签栏下面已有横幅广告，这里不再加；没有标题栏（需要时 setTitleBarVisible），也没有返回按钮。
 */
public class MyMainSubActvity extends MyPageActivity {

	@Override
	protected void initTitle() {
		super.initTitle();
		currentPage.setAdShown(false);
		currentPage.setHeadVisible(false);
		currentPage.hideBack();
	}
}
