package com.jalletia.util;

import android.content.Context;
import android.database.Cursor;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * A grid over a list of items; subclasses make each cell's view and handle taps.
 */
public abstract class MyGridView extends GridView implements AdapterView.OnItemClickListener {

	/**
	 * Turns the current row of a query into an item.
	 */
	public interface RowMapper {
		Object map(Cursor cursor);
	}

	/**
	 * Told when the grid shows its last item, so a paged grid can fetch the next page.
	 */
	public interface Callback {
		void onCallback();
	}

	/**
	 * setItems replaces this list with a new copy and never modifies it in place.
	 */
	private ArrayList<Object> items = new ArrayList<Object>();
	private Callback callback = null;
	private final GridAdapter adapter = new GridAdapter();

	public MyGridView(Context context) {
		super(context);
		setup();
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setup();
	}

	private void setup() {
		setAdapter(adapter);
		setOnItemClickListener(this);
	}

	/**
	 * convertView is either a recycled cell to reuse or null.
	 */
	public abstract View getItemView(int position, View convertView, LayoutInflater inflater);

	/**
	 * Shows the items (a copy of the list) in that many columns.
	 */
	public void setItems(ArrayList<? extends Object> items, int columns) {
		// The list is copied, so later changes to the caller's list do not show in the grid.
		// getItems returns this copy.
		this.items = new ArrayList<Object>(items);
		setNumColumns(columns);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Runs every row of the query through the mapper and shows the results in that many columns.
	 */
	public void setQuery(String sql, int columns, final RowMapper mapper) {
		final ArrayList<Object> list = new ArrayList<Object>();
		MyDBManager.query(sql, new MyDBManager.CursorCallback() {
			@Override
			public void onRow(Cursor cursor) {
				// The mapper is called once per row, in cursor order. A null it returns becomes a
				// null item.
				list.add(mapper.map(cursor));
			}
		});
		setItems(list, columns);
	}

	public ArrayList<Object> getItems() {
		return items;
	}

	/**
	 * The same gap in pixels between columns and between rows.
	 */
	public void setItemSpacing(int px) {
		setHorizontalSpacing(px);
		setVerticalSpacing(px);
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	private class GridAdapter extends BaseAdapter {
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
			// Ids are positions, so they do not stay stable across setItems calls.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = getItemView(position, convertView, LayoutInflater.from(getContext()));
			// This fires every time the last cell's view is built, which can happen several times
			// for the same item. The callback must tolerate repeated calls.
			if (position == items.size() - 1 && callback != null) {
				callback.onCallback();
			}
			return view;
		}
	}
}
