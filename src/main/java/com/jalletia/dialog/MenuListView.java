/*
 * Vertical white menu of text rows built from a list of strings. setItems rebuilds every row and
 * gives all of them one shared click listener.
 */
package com.jalletia.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A column of text items; each item's tag is its text, and a tap goes to the listener.
 */
public class MenuListView extends LinearLayout {

	public MenuListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setBackgroundColor(Color.WHITE);
	}

	public void setItems(ArrayList<String> items, View.OnClickListener listener) {
		// Old rows are removed first so repeated calls do not stack menus.
		removeAllViews();
		// 12dp converted to pixels for the current screen; at density 3 that is 36 pixels.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
		for (String text : items) {
			TextView item = new TextView(getContext());
			item.setText(text);
			// The tag is the row text, so the one shared listener can tell rows apart through
			// getTag.
			item.setTag(text);
			item.setTextColor(Color.BLACK);
			item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			item.setGravity(Gravity.CENTER_VERTICAL);
			item.setPadding(padding, padding, padding, padding);
			item.setOnClickListener(listener);
			addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}
}
