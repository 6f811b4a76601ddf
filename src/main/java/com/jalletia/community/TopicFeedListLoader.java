/*
 * Feed list for the community page that opens the detail page for a tapped row.
 */
package com.jalletia.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;
import com.umeng.comm.core.beans.FeedItem;

/**
 * 社区页的feed列表：点击一行打开详情页，返回时页面按editPosition更新这一行。
 */
public class TopicFeedListLoader extends MyCommunityFeedListLoader {
	final MyCommunityActivity activity;

	public TopicFeedListLoader(Context context, MyCommunityActivity activity) {
		super(context);
		this.activity = activity;
	}

	@Override
	void onFeedClick(int position, FeedItem feed) {
		// Saved before the detail page starts, so it is already set when that page returns its
		// result.
		activity.editPosition = position;
		// The feed's customField becomes the detail page title, and the feed itself goes in as a
		// Parcelable under activity_data.
		Bundle b = MyPageActivity.createBundle(feed.customField);
		b.putParcelable(AppUtils.getString(R.string.activity_data), feed);
		Intent intent = new Intent(activity, MyCommunityFeedDetailActivity.class);
		intent.putExtras(b);
		// Started for a result with REQUEST_DETAIL so the activity can tell this return apart from
		// others.
		activity.startActivityForResult(intent, MyCommunityActivity.REQUEST_DETAIL);
	}
}
