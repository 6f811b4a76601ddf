/*
 * Opens a drop-down menu with two fixed entries under the action bar. A tap on an entry goes to
 * TalentTagClickListener, which reaches the activity through this listener's activity field.
 */
package com.jalletia.cfsy.talent;

import android.view.View;
import android.view.ViewGroup;

import com.jalletia.dialog.MenuListView;
import com.jalletia.util.AppUtils;

import java.util.ArrayList;

class TalentTypeClickListener implements View.OnClickListener
{
	final TalentTypeActivity activity;

	TalentTypeClickListener(TalentTypeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		ArrayList<String> items = new ArrayList<String>();
		items.add("天赋最高等级");
		items.add("天赋点获取途径");
		
		MenuListView menu = new MenuListView(v.getContext());
		menu.setItems(items, new TalentTagClickListener(this));
		// A new popup is built on each click and stored on the activity, which is where
		// TalentTagClickListener finds it to dismiss it.
		activity.popup = AppUtils.createPopup(menu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		activity.popup.showAsDropDown(activity.getActionBarView());
	}

}
