/*
 * Copies each row passed to onRow into one TalentInfo that the caller owns. Every row overwrites
 * all four fields, so with several rows the last one seen wins.
 */
package com.jalletia.cfsy.talent;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

class TalentInfoCursorCallback implements MyDBManager.CursorCallback
{
	private final TalentItemView.TalentInfo info;

	TalentInfoCursorCallback(TalentItemView.TalentInfo info)
	{
		this.info = info;
	}

	@Override
	public void onRow(Cursor cursor)
	{
		TalentItemView.TalentInfo.readFromCursor(info, cursor);
	}
}
