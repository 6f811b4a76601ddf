/*
 * Applies a favorite request's result. On failure it returns early; on success it copies the
 * server's collected flag into the feed and updates the button.
 */
package com.jalletia.community;

import com.umeng.comm.core.listeners.FetchListener;
import com.umeng.comm.core.nets.responses.FeedItemResponse;

/**
 * 收藏的结果：feed记下是否收藏，收藏按钮随之更新
 */
class FavoriteResultListener implements FetchListener<FeedItemResponse> {
	final MyCommunityFeedDetailActivity.DetailView view;

	FavoriteResultListener(MyCommunityFeedDetailActivity.DetailView view) {
		this.view = view;
	}

	@Override
	public void onComplete(FeedItemResponse response) {
		if (ReplyPoster.checkFailed(view.getContext(), "操作失败", response)) {
			return;
		}
		view.favoriteSender.feed.isCollected = response.result.isCollected;
		view.favoriteButton.setFavorite(FavoriteSender.isFavorite(view.favoriteSender.feed));
	}
}
