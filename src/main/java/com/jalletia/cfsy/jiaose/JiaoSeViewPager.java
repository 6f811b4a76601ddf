package com.jalletia.cfsy.jiaose;

import android.content.Context;
import android.view.View;

import com.jalletia.cfsy.jiaose.JiaoSeDetailView.JiaoSeItem;
import com.jalletia.util.TabBarView;
import com.jalletia.viewpager.MyPageViewPager;

public class JiaoSeViewPager extends MyPageViewPager {

	public JiaoSeViewPager(Context context) {
		super(context);
	}

	@Override
	public View createContentView(Object singleData) {
		JiaoSeItem item = (JiaoSeItem) singleData;
		TabBarView.TabList tabList = new TabBarView.TabList();
		// The video tab is left out while the online config restricts the app.
		tabList.addItem(false, "角色解析", new JiaoSeDetailFactory(this, item));
		tabList.addItem(true, "解说评测", new JiaoSeCommentFactory(this, item));
		TabBarView contentView = new TabBarView(getContext(), false);
		contentView.setTabData(tabList);
		// The comment row is titled with the item name and keyed like the item's cache.
		contentView.addCommentRow(item.name, item.cacheKey());
		return contentView;
	}

	@Override
	public String getTitle(Object singleData) {
		JiaoSeItem jiaoSeItem = (JiaoSeItem) singleData;
		return jiaoSeItem.name;
	}

}
