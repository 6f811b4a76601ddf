/*
 * Maps one local_video cursor row to a VideoItem for a grid, reading the same columns as
 * LocalVideoCursorReader. Unlike that reader, it returns the item instead of collecting it, and it
 * leaves source unset.
 */
package com.jalletia.video;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

class LocalVideoMapper implements MyGridView.RowMapper {
	final LocalVideoList owner;

	LocalVideoMapper(LocalVideoList owner) {
		this.owner = owner;
	}

	@Override
	public Object map(Cursor cursor) {
		VideoListAdapter.VideoItem item = new VideoListAdapter.VideoItem();
		item.url = MyDBManager.getString(cursor, "vid");
		item.date = MyDBManager.getString(cursor, "date");
		item.title = MyDBManager.getString(cursor, "title");
		item.imageUrl = MyDBManager.getString(cursor, "imgmiddle");
		item.duration = MyDBManager.getString(cursor, "totaltime");
		item.playCount = MyDBManager.getString(cursor, "playtimes");
		return item;
	}
}
