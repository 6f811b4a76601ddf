/*
 * Lists the locally saved videos of one type in a single load and opens a tapped one in the
 * activity class given to init. init must run before loading: it sets localType, which loadItems
 * filters on and LocalVideoCursorReader copies into each item's source, and then it calls reload
 * with the type.
 */
package com.jalletia.video;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

public class TypedLocalVideoList extends BaseVideoList {
	Class<?> activityClass;

	public TypedLocalVideoList(Context context) {
		super(context);
	}

	public void init(String type, Class<?> cls) {
		this.activityClass = cls;
		this.localType = type;
		reload(type);
	}

	String localType;

	@Override
	protected String buildSearchUrl(String url) {
		// The key passes through unchanged; loadItems ignores both it and the page number.
		return url;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		VideoListAdapter.VideoItem item = (VideoListAdapter.VideoItem) getItem(position);
		VideoActivity.launch(getContext(), activityClass, item.url);
	}

	@Override
	public Object loadItems(String key, int page) {
		ArrayList<VideoListAdapter.VideoItem> results = new ArrayList<VideoListAdapter.VideoItem>();

		MyDBManager.query("select * from local_video where type = "
				+ MyDBManager.quote(localType), new LocalVideoCursorReader(this,
				results));
		// All matching rows come from one query, so paging ends after the first load.
		markFinished();
		return results;
	}

}
