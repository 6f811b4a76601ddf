/*
 * Runs once ReplyPoster.prepare reports ready, and opens SeekPartnerCreateActivity for a result
 * under REQUEST_CREATE. The Bundle is built from the activity config's title, and the config's
 * line definitions are added under the activity_data key.
 */
package com.jalletia.diy;

import android.content.Intent;
import android.os.Bundle;

import com.jalletia.community.ReplyPoster;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

class CreateCallback implements ReplyPoster.Callback{
	final CreateClickListener listener;

	CreateCallback(CreateClickListener createClickListener) {
		this.listener = createClickListener;
	}

	@Override
	public void onReady() {
		Bundle data = SeekPartnerCreateActivity.createBundle(listener.activity.config.title);
		// config.lines must be Serializable, since it is stored with putSerializable.
		data.putSerializable(AppUtils.getString(R.string.activity_data),
				listener.activity.config.lines);
		listener.activity.startActivityForResult(new Intent(listener.activity, SeekPartnerCreateActivity.class).putExtras(data), SeekPartnerListActivity.REQUEST_CREATE);
	}
}
