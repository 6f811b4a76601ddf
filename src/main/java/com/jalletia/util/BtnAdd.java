/*
 * Makes an ImageText into a clickable add button with the add icon, a coloured 16sp label, a
 * drawable background and equal padding.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * A full-width "+ label" button.
 */
public class BtnAdd extends ImageText {

	public BtnAdd(Context context) {
		super(context);
		setIcon(R.drawable.btn_add);
		setLabelColor(getResources().getColor(R.color.btn_add_text_color));
		labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		// 10dp in screen pixels, e.g. 20 at density 2.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
		setPadding(padding, padding, padding, padding);
		setBackgroundResource(R.drawable.s_btn_add);
		setClickable(true);
	}
}
