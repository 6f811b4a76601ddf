/*
 * Lists the comments of one feed inside a network-loading view that pages through results.
 * loadData fetches either the first page or a next-page URL through the community SDK.
 * onCommentsLoaded then merges each page into the inner CommentListView, stores the next URL and
 * ends the loading state. Each row is a CommentItemView that shows author, time and text, and
 * splits replies into main content and quoted reply. Clicks, replies, refresh changes and touch
 * interception go to an optional CommentActionListener.
 */
package com.jalletia.community;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.jalletia.util.AppContext;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.NetworkLoaderView;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;
import com.jalletia.util.UMUserInfoOfChat;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.nets.responses.CommentResponse;
import com.umeng.comm.ui.emoji.EmojiTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment list for one feed, with paging. setFeed must be called before loading or sending,
 * because both use sdk, feed and commentSender.
 */
public class MyCommunityFeedCommentList extends NetworkLoaderView {
	CommunitySDK sdk;
	CommentListView commentListView;
	FeedItem feed;
	CommentActionListener listener = null;
	CommentSender commentSender = null;
	/**
	 * Requests a single scroll to position 1 after the next successful load; onCommentsLoaded
	 * clears it.
	 */
	boolean pendingScroll = false;
	/**
	 * Read when each row view is built, so its value is fixed from init onward by the admin check.
	 */
	boolean allowDelete = false;

	public MyCommunityFeedCommentList(Context context) {
		super(context);
		init();
	}

	public MyCommunityFeedCommentList(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// allowDelete is set before the list exists, because row views read it in their
		// constructors.
		this.allowDelete = AppUtils.isAdmin();
		commentListView = new CommentListView(getContext());
		AppUtils.addFillView(this.getContentLayout(), commentListView);
		commentListView.setCallback(new CommentListCallback(this));
		commentListView.setScrollListener(new CommentPageScrollListener(this));
	}

	/**
	 * When the listener reports that it handled the event, interception is refused by returning
	 * false, so the event continues to child views; otherwise the normal parent decision applies.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// 先传递监听
		if (listener != null
				&& listener.onTouchIntercepted(ev)) {
			return false;
		}
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * Implemented by the host page; onTouchIntercepted returning true stops this view from
	 * intercepting that event.
	 */
	public interface CommentActionListener {
		void onCommentClick(int position, Comment comment);

		void onReplyClick(Comment comment);

		void onRefreshStateChanged(boolean isRefreshing);

		boolean onTouchIntercepted(MotionEvent event);
	}

	public void setListener(CommentActionListener listener) {
		this.listener = listener;
	}

	public void addHeaderView(View view) {
		commentListView.addHeader(view);
	}

	/**
	 * Keeps its own comments list as the source for setItems, so pages accumulate across loads.
	 */
	class CommentListView extends MyListView {
		ArrayList<Comment> comments = new ArrayList<Comment>();

		public CommentListView(Context context) {
			super(context);
		}

		@Override
		public void onListItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			if (MyCommunityFeedCommentList.this.listener != null) {
				Comment comment = (Comment) this.getItem(position);
				MyCommunityFeedCommentList.this.listener.onCommentClick(position, comment);
			}
		}

		@Override
		public View getItemView(int position, View convertView,
				LayoutInflater inflater) {
			// Recycled rows are reused by casting convertView to CommentItemView; a new row is
			// built only when convertView is null.
			CommentItemView view = (CommentItemView) convertView;
			if (view == null) {
				view = new CommentItemView(getContext());
			}
			//
			Comment comment = (Comment) this.getItem(position);
			view.bind(comment);
			return view;
		}

		class CommentItemView extends MyLinearLayout {
			UMUserInfoOfChat userInfo;
			EmojiTextView contentView;
			EmojiTextView replyView;
			ImageView replyButton;
			ImageView deleteButton;
			Comment comment = null;

			public CommentItemView(Context context) {
				super(context);
				inflateLayout(R.layout.my_community_feed_comment_item);
				final int PADDING = AppUtils.getDimen(R.dimen.dp10);
				setPadding(PADDING, PADDING, PADDING, PADDING);
				userInfo = (UMUserInfoOfChat) this
						.findViewById(R.id.user_info);
				userInfo.setAvatarClickListener(new AvatarClickListener(this));
				replyView = (EmojiTextView) this
						.findViewById(R.id.reply);
				contentView = (EmojiTextView) this
						.findViewById(R.id.content);
				replyButton = (ImageView) this.findViewById(R.id.reply_btn);
				replyButton.setOnClickListener(new ReplyClickListener(this));
				// The delete button is made visible and wired only for admins.
				if (allowDelete) {
					// 可以删除评论
					deleteButton = (ImageView) this.findViewById(R.id.delete_btn);
					AppUtils.setGone(deleteButton, false);
					deleteButton.setOnClickListener(new DeleteClickListener(this));
				}

			}

			public void bind(Comment comment) {
				this.comment = comment;
				// 时间
				long time = AppUtils.parseTime(comment.createTime);
				String timeTxt = null;
				// A parsed time above zero is formatted; zero or less falls back to showing the
				// raw createTime string.
				if (time > 0) {
					timeTxt = AppUtils.formatTime(time);
				} else {
					timeTxt = comment.createTime;
				}
				userInfo.setUserInfo(this.comment.creator.iconUrl,
						comment.creator.name, timeTxt);
				// 区分是否为回复
				if (this.comment.replyUser != null
						&& !StringUtils.isEmpty(this.comment.replyUser.id)) {
					// 只有在评论不为空的时候才显示评论人名
					AppUtils.setGone(replyView, false);
					// 分割内容
					ReplyPoster.ReplyText replyText = ReplyPoster.ReplyText.parse(
							comment.text, comment.customField);
					// 主内容
					contentView.setText(replyText.content);
					// 被回复人及内容
					String replyHtml = String.format("<font color=\"#663300\">%s：</font>%s",
							this.comment.replyUser.name, replyText.replyContent);
					// The colored span holds the replied user's name and a full-width colon, then
					// the reply part, e.g. name Ann and reply hi render as a colored "Ann："
					// followed by hi.
					replyView.setText(Html.fromHtml(replyHtml));
				} else {
					// Plain comments hide the reply line and show the whole text, because a
					// recycled row may have shown a reply before.
					AppUtils.setGone(replyView, true);
					contentView.setText(comment.text);
				}
			}
		}

		public void addComments(boolean refresh, List<Comment> comments) {
			// refresh true replaces the list for a first page; false appends a following page.
			if (refresh) {
				this.comments.clear();
			}
			this.comments.addAll(comments);
			this.setItems(this.comments);
		}
	}

	public void setFeed(CommunitySDK communitySDK, FeedItem feed) {
		// Each call builds a new CommentSender bound to this feed, so sending uses the latest feed
		// set here.
		sdk = communitySDK;
		this.feed = feed;
		commentSender = new CommentSender(communitySDK,
				getContext(), feed, new CommentPostListener(this));
	}

	public void sendComment(String customString, String content, CommUser replyUser,
			String replyFeedId) {
		// The loading state is shown before the send; CommentPostListener receives the result.
		showLoading();
		commentSender.send(customString, content, replyUser, replyFeedId);
	}

	@Override
	public void loadData(String url, int type) {
		// Type 0 is a fresh load of the feed's first comment page; any other type continues from
		// url.
		if (type == 0) {
			// 清空列表
			sdk.fetchFeedComments(feed.id, new CommentFetchListener(this));
		} else {
			// 继续加载
			if (url == null) {
				// 已经加载到头了
				AppUtils.logDebug(AppUtils.getAppName()
						+ " download url is null");
				// A null next URL means there is no further page, so loading ends as a success
				// with nothing added.
				finishLoading(true, null);
			} else {
				sdk.fetchNextPageData(url, CommentResponse.class,
						new NextPageListener(this));
			}
		}
	}

	/**
	 * 描述：评论加载成功
	 */
	void onCommentsLoaded(boolean refresh, CommentResponse response) {
		// When checkFailed reports failure, the loading state ends unsuccessfully and the list is
		// left unchanged.
		if (ReplyPoster.checkFailed(getContext(),
				AppUtils.getString(R.string.loaded_failed), response)) {
			finishLoading(false, null);// 加载失败
		} else {
			// 获取下一页的url
			setNextUrl(ReplyPoster.getNextPageUrl(response));
			// 添加到评论列表
			commentListView.addComments(refresh, response.result);
			// The URL stored by setNextUrl above is the one the next continuation load uses; rows
			// are merged using the refresh flag before loading ends.
			finishLoading(true, null);
			if (pendingScroll) {
				// 自动滚动到第一项
				commentListView.setSelection(1);
				// Cleared here so that only one load after the request scrolls.
				pendingScroll = false;
			}
		}
	}
}
