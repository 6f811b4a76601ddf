/*
 * On a tab click, reads the Integer index from the button's tag, selects that tab on MyTabHost,
 * then moves its viewPager to the same page.
 */
package com.jalletia.util;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 标签按钮点击事件监听器
 */
class TabClickListener implements OnClickListener {

	/**
	 * 标签栏对象
	 */
	final MyTabHost tabHost;

	/**
	 * 构造函数
	 *
	 * @param host 标签栏对象
	 */
	TabClickListener(MyTabHost host) {
		super();
		this.tabHost = host;
	}

	/**
	 * 响应标签按钮点击事件
	 */
	@Override
	public void onClick(View v) {
		Integer index = (Integer)v.getTag();
		tabHost.selectTab(index);
		tabHost.viewPager.setCurrentItem(index);
	}

}
