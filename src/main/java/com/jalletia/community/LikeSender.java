/*
 * Sends a like or unlike for one feed after ReplyPoster ensures a login; the result goes to a
 * LikeResultListener.
 */
package com.jalletia.community;

import android.content.Context;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.FeedItem;

/**
 * 赞或取消赞feed（先登录），结果交给listener
 */
class LikeSender implements ReplyPoster.Callback {
	final CommunitySDK sdk;
	final Context context;
	final FeedItem feed;
	final LikeResultListener listener;

	LikeSender(CommunitySDK sdk, Context context, FeedItem feed, LikeResultListener listener) {
		this.sdk = sdk;
		this.context = context;
		this.feed = feed;
		this.listener = listener;
	}

	public void send() {
		// showTip is false, so no toast names the account used.
		ReplyPoster.prepare(context, sdk, false, this);
	}

	@Override
	public void onReady() {
		// Asks for the opposite of the current flag: isLiked true sends false, an unlike. The flag
		// is read when the callback runs, which is after any login.
		sdk.postLike(feed.id, !feed.isLiked, listener);
	}
}
