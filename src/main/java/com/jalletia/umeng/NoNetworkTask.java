/*
 * Ends a load that cannot start offline. It clears the same state that FetchCommentsListener
 * clears when a load finishes, then shows a no-network toast.
 */
package com.jalletia.umeng;

import com.jalletia.util.NetworkUtil;

// 没有网络：结束加载状态并提示
class NoNetworkTask implements Runnable {
	final UMCmtListLoadder loader;

	NoNetworkTask(UMCmtListLoadder loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		loader.refreshing = false;
		loader.listView.setRefreshing(false);
		loader.updateStatus();
		NetworkUtil.showNoNetworkToast();
	}
}
