/*
 * Query callback that copies each row it receives into one shared WeaponInfo, so later rows
 * overwrite earlier ones. loadByName uses it for its lookup by name.
 */
package com.jalletia.cfsy.weapon;

import android.database.Cursor;

import com.jalletia.cfsy.weapon.WeaponDetailView.WeaponInfo;
import com.jalletia.util.MyDBManager;

class WeaponInfoCursorCallback implements MyDBManager.CursorCallback{

	private final WeaponInfo info;
	
	WeaponInfoCursorCallback(WeaponInfo info){
		this.info = info;
	}
	
	@Override
	public void onRow(Cursor cursor) {
		WeaponInfo.fillFromCursor(info, cursor);		
	}

}
