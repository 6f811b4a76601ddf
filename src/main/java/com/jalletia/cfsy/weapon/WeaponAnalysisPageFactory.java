/*
 * Supplies the content of a weapon page's analysis tab. Each getView call builds a new
 * WeaponDetailView in the pager's context and shows the WeaponInfo given at construction.
 */
package com.jalletia.cfsy.weapon;

import android.view.View;

import com.jalletia.cfsy.weapon.WeaponDetailView.WeaponInfo;
import com.jalletia.util.TabBarView;

class WeaponAnalysisPageFactory implements TabBarView.TabContentProvider {

	final WeaponViewPager pager;
	private final WeaponInfo info;
	
	WeaponAnalysisPageFactory(WeaponViewPager pager, WeaponInfo info){
		this.pager = pager;
		this.info = info;
	}
	
	@Override
	public View getView() {
		WeaponDetailView detailView = new WeaponDetailView(pager.getContext());
		detailView.showWeapon(info);
		return detailView;
	}

}
