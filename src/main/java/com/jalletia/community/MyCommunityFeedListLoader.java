/*
 * Paged feed list backed by the community SDK. load records the find type and id and starts from
 * page one. loadData takes type 0 for a first page or a next-page URL otherwise, picks the SDK
 * call and sets loading. Results reach onFeedsLoaded, which clears the rows on refresh, appends
 * the new ones and stores the next URL. The loading flag is shared with the scroll listener to
 * avoid overlapping requests. released stops late results from touching the views.
 */
package com.jalletia.community;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.NetworkLoaderView;
import com.jalletia.util.R;
import com.jalletia.util.UMUserInfoOfChat;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.nets.responses.FeedsResponse;
import com.umeng.comm.ui.emoji.EmojiTextView;

import java.util.ArrayList;

/**
 * 社区的feed列表：按话题、关键字或用户读取，滚到最后一行时读下一页，下拉重新读取。
 * 每行显示作者、时间、标题、内容和赞、评论数；点击一行交给子类的onFeedClick。
 */
public abstract class MyCommunityFeedListLoader extends NetworkLoaderView {

	/**
	 * 找feed的方式，load的id随之是话题id、关键字或用户id
	 */
	public enum FeedFindType {
		/**
		 * Any other value, including null, falls through to the topic fetch in loadData.
		 */
		FETCH, SEARCH, USER
	}

	CommunitySDK sdk;
	FeedListView listView;
	/**
	 * All loaded pages in order; this same list is handed to the list view.
	 */
	ArrayList<FeedItem> feeds = new ArrayList<FeedItem>();
	FeedFindType findType;
	String findId = null;
	/**
	 * True from the moment a request is sent until onFeedsLoaded runs. FeedListScrollListener
	 * reads it.
	 */
	boolean loading = false;
	/**
	 * 页面关闭后不再显示迟到的结果
	 */
	boolean released = false;

	public MyCommunityFeedListLoader(Context context) {
		super(context);
		sdk = CommunityFactory.getCommSDK(context);
		listView = new FeedListView(context);
		// The list fills the content area supplied by NetworkLoaderView.
		AppUtils.addFillView(getContentLayout(), listView);
		listView.setCallback(new FeedListCallback(this));
		listView.setScrollListener(new FeedListScrollListener(this));
	}

	/**
	 * 点击了第position个feed
	 */
	abstract void onFeedClick(int position, FeedItem feed);

	public void addHeader(View header, int width, int height) {
		listView.addHeaderWithSize(header, width, height);
	}

	/**
	 * 从第一页读取：type为null时和FETCH一样读话题的feed
	 */
	public void load(FeedFindType type, String id) {
		findType = type;
		findId = id;
		// The type and id are stored before loading starts, so loadData and the pull callback see
		// the new search.
		startLoad("");
	}

	@Override
	public void loadData(String url, int type) {
		// Type 0 marks a first-page load; any other type reads the next page from url.
		if (type == 0) {
			loading = true;
			FeedFetchListener listener = new FeedFetchListener(this, true);
			if (findType == FeedFindType.SEARCH) {
				sdk.searchFeed(findId, listener);
			} else if (findType == FeedFindType.USER) {
				sdk.fetchUserFeeds(findId, listener);
			} else {
				sdk.fetchTopicFeed(findId, listener);
			}
		} else if (url == null) {
			// 没有下一页了
			finishLoading(true, null);
		} else {
			loading = true;
			sdk.fetchNextPageData(url, FeedsResponse.class, new FeedFetchListener(this, false));
		}
	}

	void onFeedsLoaded(boolean refresh, FeedsResponse response) {
		loading = false;
		// loading is cleared first so the flag does not stay set. After release nothing else is
		// touched.
		if (released) {
			return;
		}
		// On failure the message is toasted and loading ends without changing the rows.
		if (ReplyPoster.checkFailed(getContext(), AppUtils.getString(R.string.loaded_failed), response)) {
			finishLoading(false, null);
			return;
		}
		// The next URL is stored here, so the next scroll to the end asks for the following page.
		setNextUrl(ReplyPoster.getNextPageUrl(response));
		if (refresh) {
			// A refresh replaces the old rows and a next page adds to them. For example, 20 rows
			// plus a page of 20 gives 40.
			feeds.clear();
		}
		feeds.addAll(response.result);
		listView.setItems(feeds);
		finishLoading(true, null);
	}

	/**
	 * 详情页返回后换上最新的feed（赞、收藏、评论数）；没有feed或不是这一行的feed（已删除）时不变
	 */
	public void updateFeed(FeedItem feed, int position) {
		// The bounds check comes before get, so a position saved before a shorter reload cannot
		// throw.
		if (feed == null || position < 0 || position >= feeds.size() || !feeds.get(position).id.equals(feed.id)) {
			return;
		}
		feeds.set(position, feed);
		listView.notifyDataChanged();
	}

	public void release() {
		// Only sets the flag. Requests already sent still finish, but onFeedsLoaded then ignores
		// them.
		released = true;
	}

	class FeedListView extends MyListView {

		public FeedListView(Context context) {
			super(context);
		}

		@Override
		public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The row's position goes to the subclass with its FeedItem; updateFeed later uses
			// that position to find the row.
			onFeedClick(position, (FeedItem) getItem(position));
		}

		@Override
		public View getItemView(int position, View convertView, LayoutInflater inflater) {
			// A recycled row is reused as a FeedItemView; a new one is built only when none is
			// given.
			FeedItemView view = (FeedItemView) convertView;
			if (view == null) {
				view = new FeedItemView(getContext());
			}
			view.bind((FeedItem) getItem(position));
			return view;
		}
	}

	static class FeedItemView extends MyLinearLayout {
		UMUserInfoOfChat userInfo;
		TextView titleView;
		EmojiTextView contentView;
		TextView countView;

		public FeedItemView(Context context) {
			super(context);
			setOrientation(VERTICAL);
			final int PADDING = AppUtils.getDimen(R.dimen.dp10);
			setPadding(PADDING, PADDING, PADDING, PADDING);
			userInfo = new UMUserInfoOfChat(context);
			addView(userInfo);
			titleView = new TextView(context);
			titleView.setTextColor(AppUtils.getColor(R.color.black));
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			titleView.setTypeface(Typeface.DEFAULT_BOLD);
			addView(titleView);
			contentView = new EmojiTextView(context);
			// Content is cut to three lines in the list, while the detail header sets no limit.
			contentView.setMaxLines(3);
			addView(contentView);
			countView = new TextView(context);
			countView.setTextColor(AppUtils.getColor(R.color.brown));
			addView(countView);
		}

		public void bind(FeedItem feed) {
			userInfo.setUserInfo(feed.creator == null ? "" : feed.creator.iconUrl,
					feed.creator == null ? "" : feed.creator.name, formatTime(feed.createTime));
			titleView.setText(feed.customField);
			contentView.setText(feed.text);
			countView.setText(String.format("赞 %d　评论 %d", feed.likeCount, feed.commentCount));
		}
	}

	/**
	 * "yyyy-MM-dd HH:mm:ss"换成本地显示格式，无法解析时原样显示
	 */
	static String formatTime(String createTime) {
		// A parse result of zero or less counts as unparsable.
		long time = AppUtils.parseTime(createTime);
		return time > 0 ? AppUtils.formatTime(time) : createTime;
	}
}
