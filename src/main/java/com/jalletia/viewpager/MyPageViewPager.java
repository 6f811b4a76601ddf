/*
 * Wraps each item's content in a titled frame page. Its back button forwards to pageClickListener,
 * and its next button advances and shows a one-time swipe hint.
 */
package com.jalletia.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalletia.util.MyPage;
import com.jalletia.util.R;

public abstract class MyPageViewPager extends MyFragmentViewPager {
	OnClickListener pageClickListener;
	/**
	 * Set on the first next-button click, so the swipe hint shows once per pager.
	 */
	boolean hintShown = false;

	public void setPageClickListener(OnClickListener pageClickListener) {
		this.pageClickListener = pageClickListener;
	}

	public MyPageViewPager(Context context) {
		super(context);
	}

	public MyPageViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public abstract String getTitle(Object data);

	public abstract View createContentView(Object data);

	@Override
	public View createPageView(LayoutInflater inflater, ViewGroup container,
			Object data) {
		// Not attached here; the returned view is attached by the fragment it belongs to.
		MyPage page = (MyPage) inflater.inflate(R.layout.frame_page, container,
				false);
		page.setAdShown(false);
		page.backButton.setOnClickListener(new PageClickForwarder(this));
		page.setTitle(getTitle(data));
		View contentView = createContentView(data);
		page.addContentView(contentView);
		page.createIconButton(R.drawable.next_page, new PageNextClickListener(
				this));
		return page;
	}

}
