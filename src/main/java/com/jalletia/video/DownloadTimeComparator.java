/*
 * Sorts cached-download items by the createTime of their DownloadInfo payloads, newest first.
 */
package com.jalletia.video;

import com.jalletia.topic.TopicListAdapter;
import com.youku.service.download.DownloadInfo;

import java.util.Comparator;

class DownloadTimeComparator implements Comparator<TopicListAdapter.TopicItem> {
	final YKVideoCachedActivity.YKVideoCachedView view;

	DownloadTimeComparator(YKVideoCachedActivity.YKVideoCachedView view) {
		this.view = view;
	}

	@Override
	public int compare(TopicListAdapter.TopicItem item1, TopicListAdapter.TopicItem item2) {
		// Example: times 100 and 200 return 1, which places the older item (100) after the newer
		// one.
		DownloadInfo info1 = (DownloadInfo) item1.payload;
		DownloadInfo info2 = (DownloadInfo) item2.payload;

		// Equal times compare as 0, so ties keep the contract.
		return (info1.createTime < info2.createTime) ? 1 : (info1.createTime == info2.createTime ? 0 : -1);
	}
}
