/*
 * Handles the topic lookup. On failure it shows a toast and stops. On success it stores the topic
 * id in lastId and loads that topic's feeds.
 */
package com.jalletia.community;

import com.umeng.comm.core.listeners.FetchListener;
import com.umeng.comm.core.nets.responses.TopicResponse;

/**
 * 话题取到了：记下话题id（发帖回来时重新读取用），读取话题的feed
 */
class TopicLoadListener implements FetchListener<TopicResponse> {
	final MyCommunityActivity activity;

	TopicLoadListener(MyCommunityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(TopicResponse response) {
		if (ReplyPoster.checkFailed(activity, "话题加载失败", response)) {
			return;
		}
		// lastId is also the id OnSearchTopic goes back to when the search box is cleared.
		activity.lastId = response.result.id;
		activity.feedListLoader.load(MyCommunityFeedListLoader.FeedFindType.FETCH, activity.lastId);
	}
}
