/*
 * Offline-video tab: one YKVideoCachedView below a two-item chooser. Picking an item copies its
 * Boolean tag into the view's downloading flag and reloads the list. The view is built with
 * downloading false.
 */
package com.jalletia.video;

import android.content.Context;

import com.jalletia.util.TypeChoiceContainer;
import com.jalletia.util.TypeChoiceView;

import java.util.ArrayList;

/**
 * 视频页的“缓存”标签：上面选“下载中”或“已下载”，下面是对应的离线视频列表。
 */
public class VideoTabView extends TypeChoiceContainer implements TypeChoiceView.ItemSelectListener {
	YKVideoCachedActivity.YKVideoCachedView cachedView;

	public VideoTabView(Context context) {
		super(context);
		cachedView = new YKVideoCachedActivity.YKVideoCachedView(context, false);
		addContent(cachedView);

		ArrayList<TypeChoiceView.ChoiceItem> choices = new ArrayList<TypeChoiceView.ChoiceItem>();
		choices.add(new TypeChoiceView.ChoiceItem("下载中", Boolean.TRUE));
		choices.add(new TypeChoiceView.ChoiceItem("已下载", Boolean.FALSE));
		// 默认选中最后一项：已下载
		setItems(choices, this);
	}

	@Override
	public void onItemSelected(int index, TypeChoiceView.ChoiceTextView view,
			TypeChoiceView.ChoiceItem item) {
		// "下载中" carries TRUE and "已下载" carries FALSE, so the tag decides which download list
		// refresh reads.
		cachedView.downloading = (Boolean) item.tag;
		cachedView.refresh();
	}

	/**
	 * 重新读取当前列表
	 */
	public void refresh() {
		cachedView.refresh();
	}
}
