/*
 * Shows a WeaponCompareView as the activity's whole content, padded equally on all four sides by
 * the normal_spacing dimension.
 */
package com.jalletia.cfsy.weapon;

import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.cfsy.R;
import com.jalletia.util.AppUtils;

public class WeaponCompareActivity extends MyPageActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WeaponCompareView compareView = new WeaponCompareView(this);
		int normal_spacing = AppUtils.getDimen(R.dimen.normal_spacing);
		compareView.setPadding(normal_spacing, normal_spacing, normal_spacing,
				normal_spacing);
		setContentView(compareView);
	}
}
