/*
 * Main-tab variant of the community page. After the normal title setup it hides the page's ad and
 * back button.
 */
package com.jalletia.community;

/**
 * 主界面“玩友圈”标签里的社区页：标签栏下面已有横幅广告，这里不再加，也没有返回按钮；
 * 标题栏留着放发帖按钮。
 */
public class MyCommunityMainSubActivity extends MyCommunityActivity {

	@Override
	protected void initTitle() {
		super.initTitle();
		currentPage.setAdShown(false);
		currentPage.hideBack();
	}
}
