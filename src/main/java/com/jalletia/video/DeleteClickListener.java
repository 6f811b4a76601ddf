/*
 * Deletes the download behind a clicked row of the cached-videos view, then refreshes the view.
 * The row's ItemHolder comes from the view tag, and its payload must be a DownloadInfo.
 */
package com.jalletia.video;

import android.view.View;

import com.jalletia.util.ToastHelper;
import com.youku.service.download.DownloadInfo;

class DeleteClickListener implements View.OnClickListener {
	final YKVideoCachedActivity.YKVideoCachedView view;

	DeleteClickListener(YKVideoCachedActivity.YKVideoCachedView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		YKVideoCachedActivity.ItemHolder holder = (YKVideoCachedActivity.ItemHolder) v
				.getTag();
		DownloadInfo info = (DownloadInfo) holder.getItem().payload;
		// In downloading mode the running task is cancelled by taskId; otherwise the finished
		// download is removed. Each case shows its own toast.
		if (view.downloading) {
			view.downloadManager.deleteDownloading(info.taskId);
			ToastHelper.show(view.getContext(), "视频已取消下载");
		} else {
			view.downloadManager.deleteDownloaded(info);
			ToastHelper.show(view.getContext(), "视频已删除");
		}
		view.refresh();
	}
}
