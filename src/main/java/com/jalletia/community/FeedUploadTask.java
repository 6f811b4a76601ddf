/*
 * Upload task for a new feed. It marks the compose view busy while it runs. When it ends, it
 * either closes the editor with a result code or shows a failure toast.
 */
package com.jalletia.community;

import com.jalletia.util.ToastHelper;
import com.umeng.comm.core.beans.FeedItem;

/**
 * 上传图片并发表feed：进行中显示进度、不能重复发表；发表成功后关闭编辑页，社区页重新读取
 */
class FeedUploadTask extends MyCommunityFeedEditActivity.UploadTask {
	final MyCommunityFeedEditActivity activity;

	FeedUploadTask(MyCommunityFeedEditActivity activity, FeedItem feed) {
		// activity.super(feed) supplies the enclosing instance, because UploadTask is an inner
		// class of the edit activity.
		activity.super(feed);
		this.activity = activity;
	}

	@Override
	public void onUploadStart() {
		activity.composeView.setUploading(true);
	}

	@Override
	public void onUploadFinished(boolean isOk) {
		activity.composeView.setUploading(false);
		if (isOk) {
			// The request code is also used as the result code.
			activity.setResult(MyCommunityFeedEditActivity.REQUEST_CODE);
			activity.finish();
		} else {
			ToastHelper.show(activity, "发表失败");
		}
	}
}
