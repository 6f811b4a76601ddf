/*
 * Builds a new popup menu on each click, with an about item that uses the supplied listener and a
 * feedback item, and shows it as a dropdown under the clicked button.
 */
package com.jalletia.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

/**
 * 设置按钮的下拉菜单：关于、反馈。
 */
class PageMenuClickListener implements View.OnClickListener {
	final View.OnClickListener aboutListener;

	PageMenuClickListener(View.OnClickListener aboutListener) {
		this.aboutListener = aboutListener;
	}

	@Override
	public void onClick(View v) {
		LinearLayout menu = new LinearLayout(v.getContext());
		menu.setOrientation(LinearLayout.VERTICAL);
		menu.setBackgroundResource(R.color.white);
		// The popup is created before the items so that each item's listener can dismiss it.
		PopupWindow popup = AppUtils.createPopup(menu,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		menu.addView(createItem(menu, R.string.about, aboutListener, popup));
		menu.addView(createItem(menu, R.string.feedback,
				new FeedbackClickListener(), popup));
		popup.showAsDropDown(v);
	}

	private TextView createItem(View menu, int textRes,
			View.OnClickListener listener, PopupWindow popup) {
		TextView item = new TextView(menu.getContext());
		// Horizontal padding is twice the vertical padding: with a spacing of 8 px, an item gets
		// 16 px left and right and 8 px top and bottom.
		int padding = AppUtils.getDimen(R.dimen.normal_spacing);
		item.setPadding(padding * 2, padding, padding * 2, padding);
		item.setText(textRes);
		item.setTextColor(AppUtils.getColor(R.color.black));
		item.setOnClickListener(new MenuItemClickListener(listener, popup));
		return item;
	}
}
