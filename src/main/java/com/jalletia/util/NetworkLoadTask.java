package com.jalletia.util;

import android.os.AsyncTask;

import com.jalletia.util.DataStatusIndicator.DataStatus;
import com.jalletia.util.NetworkList.ListResult;

import java.util.ArrayList;

class NetworkLoadTask extends AsyncTask<Void, Void, ListResult>{
	/**
	 * 网络列表
	 */
	final NetworkList list;

	/**
	 * 构造函数
	 *
	 * @param networkList 网络列表对象
	 */
	NetworkLoadTask(NetworkList networkList) {
		super();
		this.list = networkList;
	}

	/**
	 * 后台方法，加载数据
	 */
	@Override
	protected ListResult doInBackground(Void... params) {
		// Runs off the UI thread; a null page is treated as a failed result.
		ListResult listData=list.loadPage();
		if(listData==null){
			listData=new ListResult();
			listData.setSuccess(false);
		}
		// A successful load of an unpaged list means all data has been read.
		if(listData.success&&!list.paged){
			list.hasMore=false;
		}
		return listData;
	}
	
	/**
	 * UI线程中的预处理方法，设置读取中状态指示
	 */
	@Override
	protected void onPreExecute() {
		// Sets the loading indicator before the background work starts.
		list.statusIndicator.setStatus(DataStatus.DATA_STATUS_LOADING);
		super.onPreExecute();
	}

	/**
	 * 数据加载完后，更新界面
	 */
	@Override
	protected void onPostExecute(ListResult result) {
		updateUi(result);
	}

	/**
	 * 更新界面
	 *
	 * @param result 加载结果
	 */
	protected void updateUi(ListResult result) {
		// A failure with rows already loaded still keeps the list normal; the empty status appears
		// only when nothing has been loaded at all.
		if(result.isSuccess()||list.dataList.size()!=0){
			ArrayList<Object> data=result.getData();
			// An empty page adds nothing and ends paging; a failed one leaves paging on, so it is
			// read again on the next scroll or tap.
			if(data==null||data.size()==0){
				list.hasMore=!result.isSuccess();
			}
			else{
				list.dataList.addAll(data);
				// The list view always gets the whole list, not just the new page.
				list.listView.setItems(list.dataList);
			}
	
			list.statusIndicator.setStatus(DataStatus.DATA_STATUS_NORMAL);
			super.onPostExecute(result);
		}
		else{
			list.statusIndicator.setStatus(DataStatus.DATA_STATUS_EMPTY);
		}
	}
}
