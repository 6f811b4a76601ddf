/*
 * Row mapper for the weapon grid. It turns each weapon table row into an ImageText item, using the
 * name column as the label and the icon column as the icon resource.
 */
package com.jalletia.cfsy.weapon;

import android.database.Cursor;

import com.jalletia.cfsy.weapon.WeaponTypeActivity.WeaponTypeSearchView.WeaponGridView;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

class WeaponCursorMapper implements MyGridView.RowMapper{

	final WeaponGridView gridView;
	
	WeaponCursorMapper(WeaponGridView gridView){
		this.gridView = gridView;
	}
	
	@Override
	public Object map(Cursor cursor) {
		ImageText.ItemData item = new ImageText.ItemData();
		item.text = MyDBManager.getString(cursor, "name");
		item.icon = MyDBManager.getInt(cursor, "icon");
		return item;
	}

}
