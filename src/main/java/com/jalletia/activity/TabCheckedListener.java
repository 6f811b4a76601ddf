/*
 * Turns a tab check change into a tab selection by reading the tab index stored as the checked
 * button's tag.
 */
package com.jalletia.activity;

import android.widget.RadioGroup;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final TabBarView tabBar;

	TabCheckedListener(TabBarView tabBar) {
		this.tabBar = tabBar;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int tab = (Integer) group.findViewById(checkedId).getTag();
		tabBar.selectTab(tab);
	}
}
