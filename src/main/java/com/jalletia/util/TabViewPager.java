/*
 * Pages through a fixed list of existing views. setPages installs an adapter that adds a
 * position's view when the pager needs it and removes it when the page is dropped, then selects
 * the starting page.
 */
package com.jalletia.util;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A pager over a fixed list of views, one page per tab of a MyTabHost.
 */
public class TabViewPager extends ViewPager {

	public TabViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPages(final ArrayList<View> views, int selectedIndex) {
		setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return views.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the view itself as the page object, so an identity
				// comparison is enough.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View page = views.get(position);
				// A view must have no parent when it is added here, or addView throws.
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		// This is called after setAdapter so that the index applies to the new pages.
		setCurrentItem(selectedIndex);
	}
}
