/*
 * Page used as a tab inside another page; it hides its own header after the normal title setup.
 */
package com.jalletia.activity;

/**
 * 作为页面里一个标签的子页面：标题栏由外面的页面显示，这里隐藏。
 */
public class MyPageTabSubActiity extends MyPageActivity {

	@Override
	protected void initTitle() {
		super.initTitle();
		currentPage.setHeadVisible(false);
	}
}
