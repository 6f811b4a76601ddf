/*
 * Grid of the rows of the local_video table, which LocalVideoMapper turns into VideoItem and
 * VideoListAdapter draws; the query is set once, in the constructor.
 */
package com.jalletia.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.MyGridView;

/**
 * 本地数据库中的全部视频（表local_video），一列；点一个视频用优酷播放器播放它的id。
 */
public class LocalVideoList extends MyGridView {

	public LocalVideoList(Context context) {
		super(context);
		setQuery("select * from local_video", 1, new LocalVideoMapper(this));
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		return VideoListAdapter.getView(getContext(), convertView,
				(VideoListAdapter.VideoItem) getItems().get(position));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VideoListAdapter.VideoItem item = (VideoListAdapter.VideoItem) getItems().get(position);
		// Tapping a row passes its title and url to VideoRouter, with false as the last flag.
		VideoRouter.openVideo(getContext(), item.title, item.url, false);
	}
}
