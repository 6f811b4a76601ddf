/*
 * Shows one feed with its comment list and an action bar for like, favorite and comment. onCreate
 * takes the feed from the intent and closes with a toast when the feed is absent or deleted.
 * Otherwise DetailView binds the feed as the list header and starts loading comments. finish
 * returns the current feed to the caller with result code 1, which MyCommunityActivity reads to
 * update its list.
 */
package com.jalletia.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.TopicActionBar;
import com.jalletia.util.ToastHelper;
import com.jalletia.util.UMEmojiTextInputer;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.impl.CommunityFactory;

public class MyCommunityFeedDetailActivity extends MyPageActivity {

	DetailView detailView;
	FeedItem feed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取当前的feed item
		feed = this.getIntent().getParcelableExtra(
				AppUtils.getString(R.string.activity_data));
		// The outer feed field must be set before DetailView is built, because its constructor
		// reads the feed's like, favorite and comment state.
		if (feed != null && !ReplyPoster.isDeleted(feed)) {
			detailView = new DetailView(this);
			detailView.showFeed(feed);
			setContentView(detailView);
		} else {
			// 文章已经删除
			ToastHelper.show(this, AppUtils.getString(R.string.umeng_comm_feed_deleted));
			finish();
		}

	}

	/**
	 * 描述：把最新的feed返回上级页面
	 */
	@Override
	public void finish() {
		Bundle b = new Bundle();
		b.putParcelable(AppUtils.getString(R.string.activity_data),
				this.feed);
		Intent result = new Intent();
		result.putExtras(b);
		// Result 1 with the feed under activity_data is what MyCommunityActivity reads for
		// REQUEST_DETAIL.
		setResult(1, result);
		super.finish();
		// detailView is null when onCreate finished early for a missing or deleted feed.
		if (detailView != null)
			detailView.feedView.release();

	}

	class DetailView extends MyLinearLayout {

		TopicActionBar actionBar;
		UMEmojiTextInputer commentInput;
		MyCommunityFeedCommentList commentList;
		FeedHeaderView feedView;
		CommunitySDK sdk;
		TopicActionBar.LikeAction likeButton;
		LikeSender likeSender;
		FavoriteSender favoriteSender;
		TopicActionBar.FavoriteIcon favoriteButton;
		TopicActionBar.CommentAction commentButton;
		Comment selectedComment = null;

		public DetailView(Context context) {
			super(context);
			//
			sdk = CommunityFactory.getCommSDK(getContext());
			//
			inflateLayout(R.layout.my_community_feed_detail);
			// 评论列表
			commentList = (MyCommunityFeedCommentList) this
					.findViewById(R.id.comment_list);
			// The listener lets this page react to comment clicks, reply taps, refresh changes and
			// touch interception from the list.
			commentList.setListener(new DetailCommentListener(this));
			//
			commentInput = (UMEmojiTextInputer) this
					.findViewById(R.id.comment_edit_view);
			commentInput.setMaxLength(94);
			commentInput.getEditText().addTextWatcher(new CommentTextListener(this));
			commentInput.setInputListener(new CommentInputListener(this));
			// toolbar
			actionBar = (TopicActionBar) this
					.findViewById(R.id.action_bar);
			// like
			likeButton = new TopicActionBar.LikeAction(getContext());
			likeButton.setLikeState(new TopicActionBar.LikeAction.LikeState(
					feed.isLiked, feed.likeCount));
			actionBar.addItem(likeButton, false);
			// favorite
			favoriteButton = new TopicActionBar.FavoriteIcon(getContext());
			favoriteButton.setFavorite(FavoriteSender.isFavorite(feed));
			actionBar.addItem(favoriteButton, true);
			// comment
			commentButton = new TopicActionBar.CommentAction(getContext());
			commentButton.setCount(feed.commentCount);
			actionBar.addItem(commentButton, false);
			commentButton.setOnClickListener(new CommentButtonListener(this));
			// 点赞发送器
			likeSender = new LikeSender(sdk, this.getContext(), feed,
					new LikeResultListener(this));
			// like sender
			likeButton.setOnClickListener(new LikeClickListener(this));
			// 收藏发送器
			favoriteSender = new FavoriteSender(sdk, this.getContext(), feed,
					new FavoriteResultListener(this));

			// 收藏夹按钮
			favoriteButton.setOnClickListener(new FavoriteClickListener(this));

			// 头部显示feed
			feedView = new FeedHeaderView(this.getContext());
			// The feed view becomes a header of the comment list, so the feed and its comments
			// share one list.
			commentList.addHeaderView(feedView);
		}

		/**
		 * 描述：显示feed
		 */
		public void showFeed(FeedItem feed) {
			feedView.bind(feed);
			// setFeed must come before startLoad, because loading uses the sdk and feed that
			// setFeed stores.
			commentList.setFeed(sdk, feed);
			// 刷新数据
			commentList.startLoad("");
		}

		/**
		 * 描述：是否显示键盘
		 */
		public void setInputVisible(boolean show) {
			// setGone hides the view when its second argument is true, so showing input hides the
			// action bar, reveals the editor and focuses it; hiding does the reverse.
			AppUtils.setGone(actionBar, show);
			AppUtils.setGone(commentInput, !show);
			if (show) {
				commentInput.focusEditText();
			}
		}

		/**
		 * 描述：是否显示评论的editview
		 */
		public boolean isInputVisible() {
			return commentInput.getVisibility() == View.VISIBLE;
		}
	}
}
