/*
 * Passes the favorite toggle to the detail view's favorite sender, which handles login and the
 * request.
 */
package com.jalletia.community;

import android.view.View;

/**
 * 收藏按钮：收藏或取消收藏
 */
class FavoriteClickListener implements View.OnClickListener {
	final MyCommunityFeedDetailActivity.DetailView view;

	FavoriteClickListener(MyCommunityFeedDetailActivity.DetailView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		view.favoriteSender.send();
	}
}
