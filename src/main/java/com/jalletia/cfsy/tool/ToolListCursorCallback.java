/*
 * Adds each row to the caller's list as a new ToolInfo, in the order the rows arrive.
 * ToolViewPagerActivity then sorts that list into grid order.
 */
package com.jalletia.cfsy.tool;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

class ToolListCursorCallback implements MyDBManager.CursorCallback
{
	final ToolViewPagerActivity activity;
	private final ArrayList list;

	ToolListCursorCallback(ToolViewPagerActivity activity, ArrayList list)
	{
		this.activity = activity;
		this.list = list;
	}

	@Override
	public void onRow(Cursor cursor)
	{
		ToolItemView.ToolInfo info = ToolItemView.ToolInfo.fromCursor(cursor);
		list.add(info);
	}
}
