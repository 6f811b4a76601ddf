/*
 * Gives a SingleCheckedGroup button the s_btn_checked_transparent_black background and text colors
 * from the s_font_checked_black_red state list.
 */
package com.jalletia.util;

import com.jalletia.util.SingleCheckedGroup.ButtonStyler;

class CheckedButtonStyler implements ButtonStyler {

	@Override
	public void style(MyRadioButton button) {
		button.setBackgroundResource(R.drawable.s_btn_checked_transparent_black);
		button.setTextColor(AppUtils.getColorStateList(R.drawable.s_font_checked_black_red));
	}
}
