/*
 * Holds a paged, network-loaded list and its status indicator; loadMore starts a NetworkLoadTask
 * for loadPage. NetworkListView ties a MyListView to one NetworkList: it stores itself as the
 * list's listView, adds a scroll listener and hands taps on the status indicator to a
 * ReloadClickListener.
 */
package com.jalletia.util;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * 从网络逐页读取的列表数据：后台读取一页（loadPage），追加后整个交给列表显示，
 * 读取状态由statusIndicator显示；不分页的列表读取一次就结束。
 */
public abstract class NetworkList {

	/**
	 * 一页的读取结果
	 */
	public static class ListResult {
		boolean success = true;
		ArrayList<Object> data = new ArrayList<Object>();

		public void setSuccess(boolean success) {
			this.success = success;
		}

		public boolean isSuccess() {
			return success;
		}

		public ArrayList<Object> getData() {
			return data;
		}
	}

	/**
	 * 显示网络列表的列表控件：滚到最后一行时读取下一页，点击“没有数据”时重新读取
	 */
	public static abstract class NetworkListView extends MyListView {
		NetworkList networkList;

		public NetworkListView(Context context, NetworkList networkList) {
			super(context);
			this.networkList = networkList;
			networkList.listView = this;
			setScrollListener(new ListScrollListener(networkList));
			networkList.statusIndicator.setOnClickListener(new ReloadClickListener(this));
		}
	}

	boolean paged;
	boolean hasMore = true;
	DataStatusIndicator statusIndicator;
	ArrayList<Object> dataList = new ArrayList<Object>();
	MyListView listView;
	NetworkLoadTask task = null;

	public NetworkList(Context context, boolean paged) {
		this.paged = paged;
		statusIndicator = new DataStatusIndicator(context);
	}

	/**
	 * 后台线程中读取下一页，返回null表示失败
	 */
	public abstract ListResult loadPage();

	/**
	 * 还有数据且没有正在读取时，读取下一页
	 */
	public void loadMore() {
		// A new task starts only when hasMore is true and there is no task yet or the previous one
		// has finished, so two calls during one load start only one task.
		if (hasMore && (task == null || task.getStatus() == AsyncTask.Status.FINISHED)) {
			task = new NetworkLoadTask(this);
			// An AsyncTask can run only once, so each load gets a new instance.
			task.execute();
		}
	}
}
