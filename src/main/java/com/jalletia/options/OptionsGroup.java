/*
 * A vertical layout whose first child is a padded blue title; views added afterwards stack under
 * it.
 */
package com.jalletia.options;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

/**
 * 设置页中带标题的一组选项，选项依次加在标题下面。
 */
public class OptionsGroup extends LinearLayout {
	TextView titleView;

	public OptionsGroup(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		titleView = new TextView(context);
		int padding = AppUtils.getDimen(R.dimen.normal_spacing);
		titleView.setPadding(padding, padding, padding, padding);
		titleView.setTextColor(AppUtils.getColor(R.color.font_blue));
		// Added in the constructor so it stays the first child and sits above every option added
		// later.
		addView(titleView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}
}
