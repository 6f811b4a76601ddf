/*
 * Linear layout that, on construction, queries every row of the weapon table and adds one icon
 * view per row, filled from the icon and type columns.
 */
package com.jalletia.cfsy.weapon;

import android.content.Context;
import android.database.Cursor;
import android.widget.LinearLayout;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;

/**
 * 武器对比：数据库里的武器一行一把，并排显示图标、类型和获得途径（表里没有获得途径一列，留空）。
 */
class WeaponCompareView extends MyLinearLayout {

	WeaponCompareView(Context context) {
		super(context);
		MyDBManager.query("select * from weapon", new MyDBManager.CursorCallback() {
			@Override
			public void onRow(Cursor c) {
				WeaponData.Weapon weapon = new WeaponData.Weapon();
				weapon.iconRes = MyDBManager.getInt(c, "icon");
				weapon.type = MyDBManager.getString(c, "type");
				WeaponIconView iconView = new WeaponIconView(getContext());
				iconView.bindWeapon(weapon);
				// Each row spans the full width with its natural height.
				addView(iconView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			}
		});
	}
}
