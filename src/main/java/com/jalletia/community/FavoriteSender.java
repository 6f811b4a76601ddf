/*
 * Toggles a feed's favorite state: send asks ReplyPoster to ensure login, and onReady posts the
 * opposite of the current collected flag with the result listener.
 */
package com.jalletia.community;

import android.content.Context;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.FeedItem;

/**
 * 收藏或取消收藏feed（先登录），结果交给listener
 */
class FavoriteSender implements ReplyPoster.Callback {
	final CommunitySDK sdk;
	final Context context;
	final FeedItem feed;
	final FavoriteResultListener listener;

	FavoriteSender(CommunitySDK sdk, Context context, FeedItem feed, FavoriteResultListener listener) {
		this.sdk = sdk;
		this.context = context;
		this.feed = feed;
		this.listener = listener;
	}

	static boolean isFavorite(FeedItem feed) {
		return feed.isCollected;
	}

	public void send() {
		ReplyPoster.prepare(context, sdk, false, this);
	}

	@Override
	public void onReady() {
		// The flag is read at post time, so a collected feed sends false, which removes it.
		sdk.postFavorite(feed.id, !isFavorite(feed), listener);
	}
}
