/*
 * Turns each row of a talent grid query into an ImageText.ItemData, with the row's name column as
 * the label and its icon column as the icon id, for TalentGridView to show.
 */
package com.jalletia.cfsy.talent;

import android.database.Cursor;

import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

/**
 * The grid reference is kept, but map does not use it.
 */
class TalentCursorMapper implements MyGridView.RowMapper
{
	final TalentTypeActivity.TalentTypeContainer.TalentGridView grid;

	TalentCursorMapper(TalentTypeActivity.TalentTypeContainer.TalentGridView grid)
	{
		this.grid = grid;
	}

	@Override
	public Object map(Cursor cursor)
	{
		// A new item is built for every row, so no two grid cells share data.
		ImageText.ItemData item = new ImageText.ItemData();
		item.text = MyDBManager.getString(cursor, "name");
		item.icon = MyDBManager.getInt(cursor, "icon");
		
		return item;
	}
}
