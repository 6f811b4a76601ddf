package com.jalletia.radio_group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.MyGridView;

import java.util.ArrayList;

/**
 * A grid of choices of which one is checked: subclasses make one RadioItem per item, and a tap
 * unchecks the old item and checks the tapped one.
 */
public abstract class MyRadioGroup extends MyGridView {

	/**
	 * A choice's view: told when it is checked (with its item) or unchecked.
	 */
	public interface RadioItem {
		void setChecked(Object item);

		void setUnchecked();
	}

	private ArrayList<RadioItem> radioItems = new ArrayList<RadioItem>();
	private int checkedIndex = -1;
	private int columnCount = 1;

	public MyRadioGroup(Context context) {
		super(context);
	}

	public MyRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public abstract RadioItem createItem(int position, Object item);

	public void setDataList(ArrayList<? extends Object> items) {
		// Uses the column count from the last setupItems, or 1 before any.
		setItems(items, columnCount);
	}

	/**
	 * Makes the choices, lineCount to a row, and checks the one at defaultIndex (none when it is
	 * out of range).
	 */
	public void setupItems(int defaultIndex, ArrayList<? extends Object> items, int lineCount) {
		columnCount = lineCount;
		// A fresh list. Every item starts unchecked.
		radioItems = new ArrayList<RadioItem>();
		for (int i = 0; i < items.size(); i++) {
			RadioItem radioItem = createItem(i, items.get(i));
			radioItem.setUnchecked();
			radioItems.add(radioItem);
		}
		// Reset before the new items go in, so no item of the new list gets unchecked by the old
		// index.
		checkedIndex = -1;
		setItems(items, lineCount);
		// With three items, indexes 0 to 2 check one. -1 or 3 leave none checked.
		if (defaultIndex >= 0 && defaultIndex < items.size()) {
			check(defaultIndex);
		}
	}

	public int getColumnCount() {
		return columnCount;
	}

	private void check(int index) {
		// Skips the uncheck while nothing is checked yet (index -1).
		if (checkedIndex >= 0 && checkedIndex < radioItems.size()) {
			radioItems.get(checkedIndex).setUnchecked();
		}
		checkedIndex = index;
		radioItems.get(index).setChecked(getItems().get(index));
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		// Returns the prebuilt item for each position and ignores convertView, so every RadioItem
		// must be a View.
		return (View) radioItems.get(position);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tapping the checked item unchecks it and checks it again.
		check(position);
	}
}
