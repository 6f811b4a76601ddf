/*
 * Search box handler for the community page that reloads the feed list for a keyword or for the
 * topic.
 */
package com.jalletia.community;

import com.jalletia.util.MyEditText;

/**
 * 搜索话题内容：列出标题或内容含关键字的feed；关键字为空时回到话题的feed
 */
class OnSearchTopic implements MyEditText.OnSearchListener {
	final MyCommunityActivity activity;

	OnSearchTopic(MyCommunityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSearch(String text) {
		// Surrounding spaces are trimmed, so text made only of spaces counts as empty and loads
		// the topic id stored in lastId.
		String keyword = text.trim();
		if (keyword.length() == 0) {
			activity.feedListLoader.load(MyCommunityFeedListLoader.FeedFindType.FETCH, activity.lastId);
		} else {
			activity.feedListLoader.load(MyCommunityFeedListLoader.FeedFindType.SEARCH, keyword);
		}
	}
}
