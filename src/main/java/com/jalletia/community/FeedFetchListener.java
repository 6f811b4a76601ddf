/*
 * Forwards a fetched feed page to the loader together with the refresh flag chosen at
 * construction, so one class serves both first-page and next-page fetches.
 */
package com.jalletia.community;

import com.umeng.comm.core.listeners.FetchListener;
import com.umeng.comm.core.nets.responses.FeedsResponse;

/**
 * 一页feed读到了：refresh为true时是第一页，替换列表
 */
class FeedFetchListener implements FetchListener<FeedsResponse> {
	final MyCommunityFeedListLoader loader;
	final boolean refresh;

	FeedFetchListener(MyCommunityFeedListLoader loader, boolean refresh) {
		this.loader = loader;
		this.refresh = refresh;
	}

	@Override
	public void onComplete(FeedsResponse response) {
		loader.onFeedsLoaded(refresh, response);
	}
}
