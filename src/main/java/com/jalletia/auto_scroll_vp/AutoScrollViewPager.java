/*
 * ViewPager that advances itself on a Handler loop. startAutoScroll sets a flag and posts the task
 * after interval ms. The task moves one page and reposts itself while the flag is set.
 * stopAutoScroll clears the flag and removes any pending post.
 */
package com.jalletia.auto_scroll_vp;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 每隔 interval 毫秒自动翻到下一页的 ViewPager。slideBorderMode 为 1（循环）时，最后一页之后回到第一页。
 */
public class AutoScrollViewPager extends ViewPager {
	int interval = 1500;
	int slideBorderMode = 0;
	boolean scrolling = false;
	final Handler handler = new Handler();
	final Runnable scrollTask = new AutoScrollTask(this);

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public void setSlideBorderMode(int mode) {
		slideBorderMode = mode;
	}

	/**
	 * 重新计时：已在滚动时从现在起再等一个间隔。
	 */
	public void startAutoScroll() {
		scrolling = true;
		// Removing first leaves exactly one pending task, so repeated starts never run two loops.
		handler.removeCallbacks(scrollTask);
		handler.postDelayed(scrollTask, interval);
	}

	public void stopAutoScroll() {
		scrolling = false;
		handler.removeCallbacks(scrollTask);
	}

	void scrollOnce() {
		PagerAdapter adapter = getAdapter();
		// There is nothing to scroll with no adapter or only one page, but the task still reposts,
		// so scrolling starts once pages appear.
		if (adapter == null || adapter.getCount() <= 1) {
			return;
		}
		int next = getCurrentItem() + 1;
		if (next < adapter.getCount()) {
			setCurrentItem(next, true);
		} else if (slideBorderMode == 1) {
			setCurrentItem(0, false);
		}
	}

	static class AutoScrollTask implements Runnable {
		final AutoScrollViewPager pager;

		AutoScrollTask(AutoScrollViewPager pager) {
			this.pager = pager;
		}

		@Override
		public void run() {
			if (pager.scrolling) {
				pager.scrollOnce();
				pager.handler.postDelayed(this, pager.interval);
			}
		}
	}
}
