package com.jalletia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * MyListView's adapter: holds the list it is given and has the factory make each row.
 */
class ListItemAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final ItemViewFactory factory;
	/**
	 * Starts empty, so getCount is 0 before setItems.
	 */
	private ArrayList<Object> items = new ArrayList<Object>();
	/**
	 * Whether rows can be tapped and selected.
	 */
	private boolean itemsEnabled = true;

	ListItemAdapter(Context context, ItemViewFactory factory) {
		this.inflater = LayoutInflater.from(context);
		this.factory = factory;
	}

	/**
	 * Keeps the given list itself, so a caller that adds to it and calls notifyDataSetChanged
	 * shows the new rows.
	 */
	@SuppressWarnings("unchecked")
	void setItems(ArrayList<? extends Object> list) {
		items = (ArrayList<Object>) list;
		notifyDataSetChanged();
	}

	ArrayList<Object> getItems() {
		return items;
	}

	void setItemsEnabled(boolean enabled) {
		this.itemsEnabled = enabled;
		// Redraws the rows so the new enabled state takes effect.
		notifyDataSetChanged();
	}

	@Override
	public boolean areAllItemsEnabled() {
		// areAllItemsEnabled must agree with isEnabled. Both follow one flag, so rows are all
		// enabled or all disabled.
		return itemsEnabled;
	}

	@Override
	public boolean isEnabled(int position) {
		return itemsEnabled;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so an item's id changes when items move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return factory.createRow(position, convertView, inflater);
	}
}
