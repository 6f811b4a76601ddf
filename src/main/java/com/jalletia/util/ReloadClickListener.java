/*
 * Reload button handler for NetworkListView: a click calls loadMore on the view's NetworkList, the
 * same call ListScrollListener makes at the list end.
 */
package com.jalletia.util;

import android.view.View;
import android.view.View.OnClickListener;

import com.jalletia.util.NetworkList.NetworkListView;

/**
 * 重新加载数据按钮监听器
 */
class ReloadClickListener implements OnClickListener {
	/**
	 * 网络列表控件对象
	 */
	final NetworkListView view;

	/**
	 * 构造函数
	 *
	 * @param view 网络列表控件对象
	 */
	ReloadClickListener(NetworkListView view) {
		super();
		this.view = view;
	}

	/**
	 * 响应点击事件
	 */
	@Override
	public void onClick(View v) {
		view.networkList.loadMore();
	}

}
