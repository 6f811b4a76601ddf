/*
 * Shows a list of Item objects as IconText rows and reuses recycled rows. Each tap is passed on to
 * the subclass's onItemClicked as the row view, its position and its Item.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

/**
 * A list of icon-and-title rows; a tap hands the row's item to onItemClicked.
 */
public abstract class IconTextListView extends MyListView {

	public static class Item {
		public String title;
		public int iconRes;
		public Object data;

		public Item(String title, int iconRes, Object data) {
			this.title = title;
			this.iconRes = iconRes;
			this.data = data;
		}
	}

	public IconTextListView(Context context) {
		super(context);
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		IconText row;
		// Padding and centring are set only when a row is made; a recycled row keeps them and only
		// gets a new icon and title.
		if (convertView == null) {
			row = new IconText(getContext());
			int padding = AppUtils.getDimen(R.dimen.dp10);
			row.setPadding(padding, padding, padding, padding);
			row.setGravity(android.view.Gravity.CENTER_VERTICAL);
		} else {
			row = (IconText) convertView;
		}
		// Every item in the list must be an Item, or this cast fails.
		Item item = (Item) getItem(position);
		row.setIcon(item.iconRes);
		row.setLabel(item.title);
		return row;
	}

	@Override
	public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
		onItemClicked(view, position, (Item) getItem(position));
	}

	public abstract void onItemClicked(View contentView, int index, Item item);
}
