/*
 * Gives a SingleCheckedGroup button the popup_item_bg_2_selector background and text colors from
 * the s_font_checked_black_red state list.
 */
package com.jalletia.util;

import com.jalletia.util.SingleCheckedGroup.ButtonStyler;

class PopupButtonStyler implements ButtonStyler{
	@Override
	public void style(MyRadioButton button){
		button.setBackgroundResource(R.drawable.popup_item_bg_2_selector);
		button.setTextColor(AppUtils.getColorStateList(R.drawable.s_font_checked_black_red));
	}
}
