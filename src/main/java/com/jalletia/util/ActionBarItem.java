/*
 * Styles a plain TextView as a centred, white, 15sp clickable button with fixed horizontal
 * padding.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A text button in a page's action bar.
 */
public class ActionBarItem extends TextView {

	public ActionBarItem(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		// Converts 10dp to pixels for the current screen density; for example, a density of 2.0
		// gives 20px.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
		setPadding(padding, 0, padding, 0);
		setClickable(true);
	}
}
