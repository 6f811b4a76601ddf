/*
 * Copies each row passed to onRow into one ToolInfo that the caller owns. Every row overwrites all
 * four fields, so with several rows the last one wins.
 */
package com.jalletia.cfsy.tool;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

class ToolInfoCursorCallback implements MyDBManager.CursorCallback
{
	private final ToolItemView.ToolInfo info;

	ToolInfoCursorCallback(ToolItemView.ToolInfo info)
	{
		this.info = info;
	}

	@Override
	public void onRow(Cursor cursor)
	{
		ToolItemView.ToolInfo.readFromCursor(info, cursor);
	}
}
