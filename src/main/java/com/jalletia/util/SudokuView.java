package com.jalletia.util;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.ActivityHelper;

/**
 * The nine-grid of entries: icon-and-title cells, each opening its activity.
 */
public class SudokuView {

	/**
	 * One entry of the board.
	 */
	public static class Item {
		public ImageText.ItemData imageText;
	}

	public static class Board extends ImageTextGridView {

		public Board(Context context) {
			super(context);
		}

		public void setItems(ActivityHelper.ImageTextList list, int columns) {
			// This passes list.items on to ImageTextGridView.
			setItems(list.items, columns);
		}

		@Override
		public void styleItem(ImageText item) {
			// The same padding is applied on all four sides.
			int padding = AppUtils.getDimen(R.dimen.dp10);
			item.setPadding(padding, padding, padding, padding);
		}

		/**
		 * Each item's data is the ActivityHelper.ActivityTarget it opens.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			ImageText.ItemData item = (ImageText.ItemData) getItemAtPosition(position);
			// Every item's data must be an ActivityTarget, or a tap throws ClassCastException.
			ActivityHelper.ActivityTarget target = (ActivityHelper.ActivityTarget) item.data;
			AppUtils.startActivity(getContext(), target.targetClass, target.extras);
		}
	}
}
