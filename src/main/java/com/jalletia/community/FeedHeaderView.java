/*
 * Builds the feed block shown above the comment list on the detail page: an author row with time,
 * a bold title, emoji-capable content and an image list. The constructor creates these views once,
 * in a fixed vertical order. bind fills them from one FeedItem. release resets the image list.
 */
package com.jalletia.community;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UMNetworkImageListView;
import com.jalletia.util.UMUserInfoOfChat;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.ui.emoji.EmojiTextView;

/**
 * 详情页评论列表上面的feed：作者、时间、标题、内容和图片（点图片全屏看）
 */
public class FeedHeaderView extends MyLinearLayout {
	UMUserInfoOfChat userInfo;
	TextView titleView;
	EmojiTextView contentView;
	UMNetworkImageListView imageList;

	public FeedHeaderView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		// One dp10 dimension is used as padding on all four sides.
		final int PADDING = AppUtils.getDimen(R.dimen.dp10);
		setPadding(PADDING, PADDING, PADDING, PADDING);
		userInfo = new UMUserInfoOfChat(context);
		addView(userInfo);
		titleView = new TextView(context);
		titleView.setTextColor(AppUtils.getColor(R.color.black));
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleView.setTypeface(Typeface.DEFAULT_BOLD);
		addView(titleView);
		contentView = new EmojiTextView(context);
		contentView.setTextColor(AppUtils.getColor(R.color.black));
		contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		addView(contentView);
		imageList = new UMNetworkImageListView(context, null);
		addView(imageList);
	}

	public void bind(FeedItem feed) {
		// A feed with no creator shows an empty icon URL and name instead of failing. The time
		// goes through the list loader's formatTime, so the header shows dates the same way list
		// rows do.
		userInfo.setUserInfo(feed.creator == null ? "" : feed.creator.iconUrl,
				feed.creator == null ? "" : feed.creator.name,
				MyCommunityFeedListLoader.formatTime(feed.createTime));
		// The title is carried in the feed's customField.
		titleView.setText(feed.customField);
		contentView.setText(feed.text);
		imageList.setImages(feed.imageUrls);
	}

	public void release() {
		imageList.reset();
	}
}
