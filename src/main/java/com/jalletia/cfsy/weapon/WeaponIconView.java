/*
 * A weapon tile. Construction inflates the layout, sets the tile background and finds the icon
 * view and two text views. bindWeapon then fills those views from a WeaponData.Weapon and keeps
 * that weapon in item.
 */
package com.jalletia.cfsy.weapon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.cfsy.R;
import com.jalletia.util.MyLinearLayout;

public class WeaponIconView extends MyLinearLayout {
	ImageView iconView;
	TextView typeText;
	TextView obtainText;

	private void initViews() {
		inflateLayout(R.layout.weapon_icon_view);
		setBackgroundResource(R.drawable.icon_bg);
		iconView = (ImageView) findViewById(R.id.icon);
		typeText = (TextView) findViewById(R.id.type);
		obtainText = (TextView) findViewById(R.id.get);
	}

	public WeaponIconView(Context context) {
		super(context);
		initViews();
	}

	public WeaponIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	WeaponData.Weapon item;

	public void bindWeapon(WeaponData.Weapon item) {
		this.item = item;
		// The icon resource is set as the view's background, not as its image source.
		iconView.setBackgroundResource(item.iconRes);
		typeText.setText(item.type);
		obtainText.setText(item.obtainWay);
	}
}
