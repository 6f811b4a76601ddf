/*
 * Checks a draft before posting and, when it forms a valid feed, starts the upload task.
 */
package com.jalletia.community;

import com.umeng.comm.core.beans.FeedItem;

/**
 * 发表前检查草稿：能做成feed（标题、内容合格）时开始上传图片并发表
 */
class FeedPostValidator implements MyCommunityFeedEditActivity.EditView.PostValidator {
	final MyCommunityFeedEditActivity.FeedComposeView view;

	FeedPostValidator(MyCommunityFeedEditActivity.FeedComposeView view) {
		this.view = view;
	}

	@Override
	public boolean validate(MyCommunityFeedEditActivity.EditView.FeedDraft draft) {
		// A null from buildFeed means the draft is not acceptable, so false is returned and
		// nothing is started.
		FeedItem feed = view.buildFeed(draft);
		if (feed == null) {
			return false;
		}
		// The compose view's activity is cast to the edit activity, which the upload task needs as
		// its owner.
		new FeedUploadTask((MyCommunityFeedEditActivity) view.activity, feed).execute();
		return true;
	}
}
