/*
 * Turns each row of the tool grid query into an ImageText.ItemData, with the row's name as its
 * label and its icon column as the icon id.
 */
package com.jalletia.cfsy.tool;

import android.database.Cursor;

import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

class ToolCursorMapper implements MyGridView.RowMapper
{
	final ToolTypeActivity.ToolGridView grid;

	/**
	 * The grid reference is stored but not used by map.
	 */
	ToolCursorMapper(ToolTypeActivity.ToolGridView grid)
	{
		this.grid = grid;
	}

	@Override
	public Object map(Cursor cursor)
	{
		// A new item is built for every row, so each grid cell has its own data.
		ImageText.ItemData item = new ImageText.ItemData();
		item.text = MyDBManager.getString(cursor, "name");
		item.icon = MyDBManager.getInt(cursor, "icon");
		
		return item;
	}
}
