package com.jalletia.cfsy.weapon;

import android.content.Context;
import android.view.View;

import com.jalletia.cfsy.weapon.WeaponDetailView.WeaponInfo;
import com.jalletia.util.TabBarView;
import com.jalletia.viewpager.MyPageViewPager;

public class WeaponViewPager extends MyPageViewPager{

	public WeaponViewPager(Context context) {
		super(context);
	}

	@Override
	public View createContentView(Object data) {
		WeaponInfo info = (WeaponInfo)data;
		
		TabBarView.TabList tabList = new TabBarView.TabList();
		tabList.addItem(false, "武器解析", new WeaponAnalysisPageFactory(this, info));
		// The video tab is left out while the online config restricts the app.
		tabList.addItem(true, "解说评测", new WeaponCommentPageFactory(this, info));

		TabBarView tabBarView = new TabBarView(getContext(), false);
		tabBarView.setTabData(tabList);
		// The comment row is titled with the weapon name and keyed "weapon_"+name.
		tabBarView.addCommentRow(info.name, info.getCacheKey());
		
		return tabBarView;
	}

	@Override
	public String getTitle(Object data) {
		WeaponInfo info = (WeaponInfo)data;
		return info.name;
	}

}
