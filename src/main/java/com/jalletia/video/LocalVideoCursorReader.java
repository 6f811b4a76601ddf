/*
 * Per-row callback for the local_video query in TypedLocalVideoList. Each row it is handed becomes
 * a VideoItem appended to the list owned by the caller, which that method then returns. Columns
 * map as follows: vid to url, imgmiddle to the image, totaltime to duration and playtimes to play
 * count.
 */
package com.jalletia.video;

import android.database.Cursor;

import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

class LocalVideoCursorReader implements MyDBManager.CursorCallback {
	final TypedLocalVideoList owner;
	private final ArrayList<VideoListAdapter.VideoItem> results;

	LocalVideoCursorReader(TypedLocalVideoList owner, ArrayList<VideoListAdapter.VideoItem> results) {
		this.owner = owner;
		this.results = results;
	}

	@Override
	public void onRow(Cursor cursor) {
		VideoListAdapter.VideoItem item = new VideoListAdapter.VideoItem();
		// The item is added before its fields are filled; the list holds the same object, so the
		// order does not matter.
		results.add(item);
		item.url = MyDBManager.getString(cursor, "vid");
		item.date = MyDBManager.getString(cursor, "date");
		item.title = MyDBManager.getString(cursor, "title");
		item.imageUrl = MyDBManager.getString(cursor, "imgmiddle");
		item.duration = MyDBManager.getString(cursor, "totaltime");
		item.playCount = MyDBManager.getString(cursor, "playtimes");
		// Source comes from the list's current type, not from a column.
		item.source = owner.localType;
	}
}
