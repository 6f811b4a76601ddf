/*
 * Wraps a menu item's action so that a click first dismisses the popup menu and then passes the
 * same view to the wrapped listener.
 */
package com.jalletia.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 菜单项：先收起菜单，再执行该项。
 */
class MenuItemClickListener implements View.OnClickListener {
	final View.OnClickListener listener;
	final PopupWindow popup;

	MenuItemClickListener(View.OnClickListener listener, PopupWindow popup) {
		this.listener = listener;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
		listener.onClick(v);
	}
}
