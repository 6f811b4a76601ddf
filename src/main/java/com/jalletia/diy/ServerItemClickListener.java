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
		// The grid items are server strings, despite the variable's name.
		String group = (String) row.gridView.getItemAtPosition(position);
		// Uses the group bound most recently to this row.
		row.outer.onServerSelected(row.group.name, group);
	}
}
