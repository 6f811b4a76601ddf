/*
 * Copies each row it receives into one shared item, so when a query returns several rows the last
 * row's values win.
 */
package com.jalletia.cfsy.jiaose;

import android.database.Cursor;

import com.jalletia.cfsy.jiaose.JiaoSeDetailView.JiaoSeItem;
import com.jalletia.util.MyDBManager;

class ItemCursorFiller implements MyDBManager.CursorCallback {
	private final JiaoSeItem item;

	ItemCursorFiller(JiaoSeItem jiaoSeItem) {
		item = jiaoSeItem;
	}

	@Override
	public void onRow(Cursor cursor) {
		JiaoSeItem.fillFromCursor(item, cursor);
	}
}
