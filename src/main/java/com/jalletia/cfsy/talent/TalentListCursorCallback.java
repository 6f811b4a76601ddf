/*
 * Adds each row to the caller's list as a new TalentInfo, in the order the rows arrive.
 * TalentViewPagerActivity then sorts that list into grid order.
 */
package com.jalletia.cfsy.talent;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

class TalentListCursorCallback implements MyDBManager.CursorCallback
{
	final TalentViewPagerActivity activity;
	private final ArrayList list;

	TalentListCursorCallback(TalentViewPagerActivity activity, ArrayList list)
	{
		this.activity = activity;
		this.list = list;
	}

	@Override
	public void onRow(Cursor cursor)
	{
		TalentItemView.TalentInfo info = TalentItemView.TalentInfo.fromCursor(cursor);
		list.add(info);
	}
}
