/*
 * Resume hook for MyViewPagerActivity that tells the pager's adapter its data has changed.
 */
package com.jalletia.viewpager;

/**
 * 回到页面时刷新所有分页（适配器对每页都返回 POSITION_NONE，页面会重新创建）。
 */
class ActivityResumeCallback implements MyViewPagerActivity.ResumeCallback {
	final MyViewPagerActivity activity;

	ActivityResumeCallback(MyViewPagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The pager may have no adapter yet, and then there is nothing to refresh.
		if (activity.pager.getAdapter() != null) {
			activity.pager.getAdapter().notifyDataSetChanged();
		}
	}
}
