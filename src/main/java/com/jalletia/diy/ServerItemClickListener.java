/*
 * Turns a tap in a row's server grid into onServerSelected on that row's list, passing the row's
 * current group name and the tapped server string.
 */
package com.jalletia.diy;

import android.view.View;
import android.widget.AdapterView;

//// 选中区域
class ServerItemClickListener implements AdapterView.OnItemClickListener{
	final SeekPartnerServerListView.ServerGroupRow row;

	ServerItemClickListener(SeekPartnerServerListView.ServerGroupRow row){
		this.row = row;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String server = (String) row.gridView.getItemAtPosition(position);
		row.outer.onServerSelected(row.group.name, server);
	}
}
