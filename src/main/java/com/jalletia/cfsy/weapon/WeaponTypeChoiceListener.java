/*
 * Reacts to a picked type choice by loading every weapon whose type column contains the choice's
 * tag into the grid. The all-types choice has an empty tag, which gives like "%%" and matches
 * every non-null type.
 */
package com.jalletia.cfsy.weapon;

import com.jalletia.cfsy.weapon.WeaponTypeActivity.WeaponTypeSearchView;
import com.jalletia.util.TypeChoiceView;

class WeaponTypeChoiceListener implements TypeChoiceView.ItemSelectListener{

	final WeaponTypeSearchView searchView;
	
	WeaponTypeChoiceListener(WeaponTypeSearchView searchView){
		this.searchView = searchView;
	}
	
	@Override
	public void onItemSelected(int index, TypeChoiceView.ChoiceTextView item, TypeChoiceView.ChoiceItem data) {
		String type = (String)data.tag;
		String sql = String.format("select * from weapon where type like \"%%%s%%\"", type);
		searchView.gridView.loadBySql(sql);
	}

}
