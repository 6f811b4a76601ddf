/*
 * Calls showServerPicker on the held activity when it is run.
 */
package com.jalletia.diy;

// 页面显示出来之后再弹选区服的窗口
class ServerPickerTask implements Runnable {
	final SeekPartnerListActivity activity;

	ServerPickerTask(SeekPartnerListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showServerPicker();
	}
}
