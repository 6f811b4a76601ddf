package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The ListView inside MyListView.
 */
public class MyBasicListView extends ListView {

	public MyBasicListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Goes back to the first row.
	 */
	public void reset() {
		// Jumps to position 0.
		setSelection(0);
	}
}
