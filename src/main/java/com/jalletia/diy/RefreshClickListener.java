/*
 * Hands a click to the activity's refresh, the same call RefreshRunnable makes.
 */
package com.jalletia.diy;

import android.view.View;

// 刷新
class RefreshClickListener implements View.OnClickListener{
	final SeekPartnerListActivity activity;
	RefreshClickListener(SeekPartnerListActivity seekPartnerListActivity){
		this.activity = seekPartnerListActivity;
	}
	
	@Override
	public void onClick(View v) {
		activity.refresh();
	}
}
