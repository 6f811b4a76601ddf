/*
 * The server list used by the activity's picker. A pick marks serverChosen, saves both names to
 * preferences, selects them on the activity and closes the popup.
 */
package com.jalletia.diy;

import android.content.Context;

import com.jalletia.util.SpUtil;

//选服务器列表
class ServerPickerView extends SeekPartnerServerListView {
	
	final SeekPartnerListActivity activity;

	ServerPickerView(SeekPartnerListActivity seekPartnerListActivity, Context context) {
		super(context);
		this.activity = seekPartnerListActivity;
	}

	@Override
	void onServerSelected(String group, String server) {
		// Set before the popup is dismissed, so PickerDismissListener skips its default
		// first-server pick.
		activity.serverChosen = true;
		SpUtil.setString("big_server_name", group);
		SpUtil.setString("small_server_name", server);
		activity.selectServer(group, server);
		if(activity.serverPopup != null){
			activity.serverPopup.dismiss();
			activity.serverPopup = null;
		}
	}

}
