/*
 * Query callback that appends a new WeaponInfo for each row to the given list.
 * WeaponViewPagerActivity uses it to gather the named weapons before it reorders them.
 */
package com.jalletia.cfsy.weapon;

import android.database.Cursor;

import com.jalletia.cfsy.weapon.WeaponDetailView.WeaponInfo;
import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

class WeaponListCursorCollector implements MyDBManager.CursorCallback{

	final WeaponViewPagerActivity activity;
	private final ArrayList list;
	
	WeaponListCursorCollector(WeaponViewPagerActivity activity, ArrayList list){
		this.activity = activity;
		this.list = list;
	}
	
	@Override
	public void onRow(Cursor cursor) {
		list.add(WeaponInfo.fromCursor(cursor));		
	}

}
