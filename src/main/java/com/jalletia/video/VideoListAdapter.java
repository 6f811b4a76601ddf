/*
 * Static helper that builds and fills the video rows for BaseVideoList and LocalVideoList; a
 * passed-in row is reused, otherwise a new one is inflated.
 */
package com.jalletia.video;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;

/**
 * 视频列表的行：缩略图、标题、时长，日期和播放次数在同一行。
 */
public class VideoListAdapter {

	public static class VideoItem {
		public String url;
		public String title;
		public String imageUrl;
		public String source;
		public String duration;
		public String date;
		public String playCount;
	}

	/**
	 * One loader is shared by all rows and is given a drawable resource when it is built.
	 */
	static final ImageLoader imageLoader = new ImageLoader(R.drawable.umeng_comm_not_found);

	/**
	 * 新建或复用一行（布局video_topic_list_item）并填入视频
	 */
	static View getView(Context context, View oldView, VideoItem item) {
		MyLinearLayout row = (MyLinearLayout) oldView;
		// Only new rows hide the like and date-icon views; a reused row already has them hidden.
		if (row == null) {
			row = new MyLinearLayout(context);
			row.inflateLayout(R.layout.video_topic_list_item);
			row.setOrientation(LinearLayout.HORIZONTAL);
			AppUtils.setGone(row.findViewById(R.id.like), true);
			AppUtils.setGone(row.findViewById(R.id.date_icon), true);
		}
		imageLoader.display((ImageView) row.findViewById(R.id.icon), item.imageUrl);
		((TextView) row.findViewById(R.id.title)).setText(item.title);
		((TextView) row.findViewById(R.id.duration)).setText(item.duration);
		String date = StringUtils.isEmpty(item.date) ? "" : item.date;
		// Date and play count share one label: date "昨天" with play count "120" reads "昨天  120",
		// and an empty play count leaves the date alone.
		if (!StringUtils.isEmpty(item.playCount)) {
			date = date + "  " + item.playCount;
		}
		((TextView) row.findViewById(R.id.date)).setText(date);
		return row;
	}
}
