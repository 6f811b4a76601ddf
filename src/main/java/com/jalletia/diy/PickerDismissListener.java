/*
 * When the server popup closes without a choice, selects the first server of the first group, then
 * clears the activity's popup reference.
 */
package com.jalletia.diy;

import android.widget.PopupWindow;

// 关闭窗口时，默认选中第一个
class PickerDismissListener implements PopupWindow.OnDismissListener{
	@Override
	public void onDismiss() {
		if(!activity.serverChosen){
			//没选服，默认选中第一个
			String group = activity.serverGroups.groups.get(0).name;
			String server = activity.serverGroups.groups.get(0).servers.get(0);
			activity.selectServer(group, server);
		}
		activity.serverPopup = null;
	}
	final SeekPartnerListActivity activity;
	
	PickerDismissListener(SeekPartnerListActivity seekPartnerListActivity){
		this.activity = seekPartnerListActivity;
	}
	
	
}
