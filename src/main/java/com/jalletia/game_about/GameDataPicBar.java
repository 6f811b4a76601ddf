/*
 * Connects an auto-scrolling picture bar to a MyGameDataActivity. Clicks go to onPicSelected, and
 * parseItems ignores the fetched content, handing an empty list to onPicsLoaded for the activity
 * to fill and then returning that same list.
 */
package com.jalletia.game_about;

import android.content.Context;

import com.jalletia.auto_scroll_vp.AutoScrollPicBar;
import com.jalletia.auto_scroll_vp.AutoScrollPicBar.PicItem;

import java.util.ArrayList;

class GameDataPicBar extends AutoScrollPicBar{
	final MyGameDataActivity activity;
	GameDataPicBar(MyGameDataActivity activity,Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onItemClick(PicItem item) {
		activity.onPicSelected(item);
	}

	@Override
	public ArrayList<PicItem> parseItems(String content) throws Exception {
		ArrayList<PicItem> items = new ArrayList<PicItem>();
		activity.onPicsLoaded(items);
		return items;
	}
}
