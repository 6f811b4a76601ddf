/*
 * Creates the detail tab for one item: each getView builds a new detail view and binds the item,
 * which loads the item's stored text into the view.
 */
package com.jalletia.cfsy.jiaose;

import android.view.View;

import com.jalletia.cfsy.jiaose.JiaoSeDetailView.JiaoSeItem;
import com.jalletia.util.TabBarView;

class JiaoSeDetailFactory implements TabBarView.TabContentProvider {
	final JiaoSeViewPager pager;
	private final JiaoSeItem item;

	JiaoSeDetailFactory(JiaoSeViewPager jiaoSeViewPager, JiaoSeItem item) {
		pager = jiaoSeViewPager;
		this.item = item;
	}

	@Override
	public View getView() {
		JiaoSeDetailView view = new JiaoSeDetailView(pager.getContext());
		view.bind(item);
		return view;
	}
}
