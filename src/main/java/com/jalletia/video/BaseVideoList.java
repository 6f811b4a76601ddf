/*
 * Adapts UrlListLoadder to paged video lists. The loader's loadData passes each page request to
 * the subclass's loadItems, and parseList casts that result straight back to the row list.
 * VideoListAdapter then draws every row. loadItems must therefore return an ArrayList whose
 * elements are VideoItem, or the cast in getView fails.
 */
package com.jalletia.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.UrlListLoadder;

import java.util.ArrayList;

/**
 * 按页读取的视频列表：子类读一页视频（VideoListAdapter.VideoItem），行由VideoListAdapter显示。
 */
public abstract class BaseVideoList extends UrlListLoadder {

	public BaseVideoList(Context context) {
		super(context);
	}

	protected abstract String buildSearchUrl(String key);

	/**
	 * 后台线程中读取第page页，返回ArrayList&lt;VideoListAdapter.VideoItem&gt;
	 */
	public abstract Object loadItems(String key, int page);

	public abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);

	@Override
	public View getView(int position, View oldView, LayoutInflater inflater) {
		return VideoListAdapter.getView(getContext(), oldView,
				(VideoListAdapter.VideoItem) getItem(position));
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Selecting a row is handled the same way as clicking it.
		onItemClick(parent, view, position, id);
	}

	@Override
	public Object loadData(String urlPath, int page) {
		return loadItems(urlPath, page);
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<Object> parseList(Object result) {
		return (ArrayList<Object>) result;
	}
}
