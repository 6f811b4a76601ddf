package com.jalletia.util;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Makes the rows of a MyListView through its getItemView.
 */
class ItemViewFactory {
	final MyListView listView;

	ItemViewFactory(MyListView listView) {
		this.listView = listView;
	}

	View createRow(int position, View convertView, LayoutInflater inflater) {
		// Rows come from the list view's own getItemView, so subclasses decide each row's look.
		return listView.getItemView(position, convertView, inflater);
	}
}
