/*
 * Lists the videos held by the DownloadManager singleton, either still downloading or finished, in
 * one YKVideoCachedView. refresh wraps each DownloadInfo in a TopicItem whose payload is that
 * info, then sorts the list with DownloadTimeComparator. The constructor registers a change
 * listener and posts the first refresh. Tapping a row in the finished list starts
 * YKVideoPlayerActivity.
 */
package com.jalletia.video;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.R;
import com.youku.service.download.DownloadInfo;
import com.youku.service.download.DownloadManager;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 已下载的视频列表（交给视频SDK的已缓存页面）；点一行播放本地的视频。
 */
public class YKVideoCachedActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setPageTitle("已下载");
		// This activity shows the finished list, so downloading is false.
		setContentView(new YKVideoCachedView(this, false));
	}

	/**
	 * 一行的视图，作为行、选择按钮和删除按钮的tag
	 */
	public static class ItemHolder {
		TopicListAdapter.TopicItem item;
		TextView title;
		TextView state;
		Button selectButton;
		Button deleteButton;
		boolean selected = false;

		public TopicListAdapter.TopicItem getItem() {
			return item;
		}
	}

	/**
	 * 下载中（downloading为true）或已下载的视频，新建的在前；每行的payload是DownloadInfo。
	 * 下载完成时刷新。
	 */
	public static class YKVideoCachedView extends MyListView {
		boolean downloading;
		DownloadManager downloadManager = DownloadManager.getInstance();
		CachedItemClickListener itemClickListener = new CachedItemClickListener(this);

		public YKVideoCachedView(Context context, boolean downloading) {
			super(context);
			this.downloading = downloading;
			downloadManager.setOnChangeListener(new CachedDownloadListener(this));
			// The first refresh is posted to run after construction instead of running inside the
			// constructor.
			post(new CachedRefreshRunnable(this));
		}

		public void refresh() {
			ArrayList<TopicListAdapter.TopicItem> items = new ArrayList<TopicListAdapter.TopicItem>();
			// The map is chosen from downloading at call time, so setting the flag and then
			// calling refresh switches lists.
			for (DownloadInfo info : (downloading ? downloadManager.getDownloadingData()
					: downloadManager.getDownloadedData()).values()) {
				TopicListAdapter.TopicItem item = new TopicListAdapter.TopicItem();
				item.title = info.title;
				item.payload = info;
				items.add(item);
			}
			Collections.sort(items, new DownloadTimeComparator(this));
			setItems(items);
		}

		void toggleItem(ItemHolder holder) {
			holder.selected = !holder.selected;
			holder.selectButton.setSelected(holder.selected);
		}

		@Override
		public View getItemView(int position, View convertView, LayoutInflater inflater) {
			ItemHolder holder;
			if (convertView == null) {
				MyLinearLayout row = new MyLinearLayout(getContext());
				row.setOrientation(LinearLayout.HORIZONTAL);
				row.setGravity(Gravity.CENTER_VERTICAL);
				int padding = AppUtils.getDimen(R.dimen.dp10);
				row.setPadding(padding, padding, padding, padding);
				holder = new ItemHolder();
				holder.title = new TextView(getContext());
				// Width 0 with weight 1 lets the title fill whatever space the state text and
				// buttons leave.
				row.addView(holder.title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
				holder.state = new TextView(getContext());
				row.addView(holder.state);
				holder.selectButton = new Button(getContext());
				holder.selectButton.setText("选择");
				// Non-focusable buttons keep the row clickable inside the ListView; a focusable
				// child would take the row's item clicks.
				holder.selectButton.setFocusable(false);
				holder.selectButton.setOnClickListener(new CachedSelectClickListener(this));
				row.addView(holder.selectButton);
				holder.deleteButton = new Button(getContext());
				holder.deleteButton.setText("删除");
				holder.deleteButton.setFocusable(false);
				holder.deleteButton.setOnClickListener(new DeleteClickListener(this));
				row.addView(holder.deleteButton);
				// The holder is the tag of the row and of both buttons, so a button listener can
				// find its row from the clicked view alone.
				holder.selectButton.setTag(holder);
				holder.deleteButton.setTag(holder);
				row.setTag(holder);
				convertView = row;
			} else {
				holder = (ItemHolder) convertView.getTag();
			}
			// holder.item is reassigned on every bind, so a recycled row's buttons act on the row
			// now shown.
			holder.item = (TopicListAdapter.TopicItem) getItem(position);
			DownloadInfo info = (DownloadInfo) holder.item.payload;
			holder.title.setText(info.title);
			// Only STATE_FINISH reads 已下载; every other state reads 下载中.
			holder.state.setText(info.state == DownloadInfo.STATE_FINISH ? "已下载" : "下载中");
			// 选择只用于下载中的列表
			AppUtils.setGone(holder.selectButton, !downloading);
			// Recycled rows start unselected, so a selection made on one row never shows up on the
			// row that reuses its view.
			holder.selected = false;
			holder.selectButton.setSelected(false);
			return convertView;
		}

		@Override
		public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The shared click listener runs for every tapped row; playback starts only in the
			// finished list, using the row's title and video id.
			itemClickListener.onClick(view);
			if (!downloading) {
				DownloadInfo info = (DownloadInfo) ((TopicListAdapter.TopicItem) getItem(position)).payload;
				YKVideoPlayerActivity.start(getContext(), info.title, info.videoid, true);
			}
		}
	}
}
