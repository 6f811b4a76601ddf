/*
 * A grid that shows each GridItem as a text cell with its title. Cells are created and styled
 * once, then reused with only their text changed. Clicks are cast to GridItem and passed to the
 * subclass's three-argument onItemClick.
 */
package com.jalletia.grid_view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.util.MyGridView;

/**
 * A grid of text cells, one per GridItem, each showing the item's title.
 */
public abstract class TextViewGridView extends MyGridView {

	/**
	 * Only title is read by this class.
	 */
	public static class GridItem {
		public String title;
		public String type;
		public String name;
		public String value;
	}

	public TextViewGridView(Context context) {
		super(context);
	}

	public TextViewGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Styles a newly made cell.
	 */
	public void styleTextView(TextView textView) {
		// 10dp converted to pixels, e.g. 20px at density 2.0, used on all four sides.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
		textView.setPadding(padding, padding, padding, padding);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		textView.setGravity(Gravity.CENTER_VERTICAL);
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		TextView textView;
		// Styling runs only for new cells; recycled cells keep the style they were given.
		if (convertView == null) {
			textView = new TextView(getContext());
			styleTextView(textView);
		} else {
			textView = (TextView) convertView;
		}
		// Every item in the grid must be a GridItem, or this cast throws.
		textView.setText(((GridItem) getItemAtPosition(position)).title);
		return textView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Fetches the item by position rather than from the view, so the subclass gets the data
		// object.
		onItemClick(view, position, (GridItem) getItemAtPosition(position));
	}

	public abstract void onItemClick(View view, int position, GridItem item);
}
