/*
 * On pull-to-refresh, reloads the comment list from the start by calling startLoad with an empty
 * string.
 */
package com.jalletia.community;

import com.jalletia.util.MyListView;

/**
 * 下拉评论列表：从第一页重新读取
 */
class CommentListCallback implements MyListView.Callback {
	final MyCommunityFeedCommentList list;

	CommentListCallback(MyCommunityFeedCommentList list) {
		this.list = list;
	}

	@Override
	public void onCallback() {
		list.startLoad("");
	}
}
