/*
 * Forwards each search text from the search box to the grid's name search, which matches against
 * both the name and name_py columns.
 */
package com.jalletia.cfsy.weapon;

import com.jalletia.cfsy.weapon.WeaponTypeActivity.WeaponTypeSearchView;
import com.jalletia.util.MyEditText;

class WeaponSearchListener implements MyEditText.OnSearchListener{

	final WeaponTypeSearchView searchView;
	
	WeaponSearchListener(WeaponTypeSearchView searchView){
		this.searchView = searchView;
	}
	
	@Override
	public void onSearch(String text) {
		searchView.gridView.searchByName(text);
	}

}
