/*
 * Handles a tap on an entry in the action-bar menu. The entry's tag string becomes the topic
 * opened in LocalTopicNormalContentActivity, and then the popup is closed.
 */
package com.jalletia.cfsy.talent;

import android.view.View;

import com.jalletia.topic.LocalTopicNormalContentActivity;

class TalentTagClickListener implements View.OnClickListener
{
	final TalentTypeClickListener owner;

	TalentTagClickListener(TalentTypeClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		String tag = (String)v.getTag();
		
		LocalTopicNormalContentActivity.launch(owner.activity, "天赋", tag, false);

		owner.activity.popup.dismiss();
		// The field is cleared after dismissal, and TalentTypeClickListener stores a new popup on
		// the next tap.
		owner.activity.popup = null;
	}
}
