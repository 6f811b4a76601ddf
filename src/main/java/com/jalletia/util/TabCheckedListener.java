/*
 * Switches TabBarView content when the checked radio button changes: it finds the button by
 * checkedId, reads the Integer tab index stored in its tag, and passes it to showTab.
 */
package com.jalletia.util;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

/**
 * 标签状态变化值事件 监听器
 */
class TabCheckedListener implements OnCheckedChangeListener {

	/**
	 * 标签栏对象
	 */
	final TabBarView tabBar;

	/**
	 * 构造函数
	 *
	 * @param tabBar 标签栏对象
	 */
	TabCheckedListener(TabBarView tabBar) {
		super();
		this.tabBar = tabBar;
	}

	/**
	 * 响应状态变化事件
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		View tabBtn=group.findViewById(checkedId);
		Integer index=(Integer)tabBtn.getTag();
		tabBar.showTab(index);
	}

}
