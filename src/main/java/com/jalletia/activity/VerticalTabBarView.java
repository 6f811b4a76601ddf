/*
 * Tab bar variant with taller tabs. Each button is inflated from a vertical layout and shows the
 * tab's icon above its text, scaled to the host activity's icon size.
 */
package com.jalletia.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyRadioButton;
import com.jalletia.util.R;

class VerticalTabBarView extends TabBarView {
	final MyTabPageActivity tabPageActivity;

	VerticalTabBarView(MyTabPageActivity tabPageActivity, Context context,
			boolean adOnTop) {
		super(context, adOnTop);
		this.tabPageActivity = tabPageActivity;
	}

	protected MyRadioButton createTabButton(TabItem t) {
		MyRadioButton button = (MyRadioButton) AppUtils
				.inflate(R.layout.my_radio_button_vertical);
		button.setText(t.title);
		button.setTag(t.index);
		button.setTextColor(AppUtils.getColorStateList(R.drawable.s_main_tab_bar_font_color));
		// Reads iconRes, so every tab shown here needs an icon resource.
		Drawable icon = getResources().getDrawable(t.iconRes);
		// Bounds are required for setCompoundDrawables to draw the icon at a square size.
		icon.setBounds(0, 0, tabPageActivity.iconSize,
				tabPageActivity.iconSize);
		button.setCompoundDrawables(null, icon, null, null);
		return button;
	}

	protected int getTabHeight() {
		return AppUtils.getDimen(R.dimen.dp50);
	}
}
