/*
 * Click listener that holds its MyViewPagerActivity and finishes it on any click.
 */
package com.jalletia.viewpager;

import android.view.View;

/**
 * 分页标题栏的返回按钮：关闭整个翻页页面。
 */
class PageBackClickListener implements View.OnClickListener {
	final MyViewPagerActivity activity;

	PageBackClickListener(MyViewPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
