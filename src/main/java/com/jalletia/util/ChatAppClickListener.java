package com.jalletia.util;

import android.view.View;

/**
 * A tap on an app row of the chat page opens the page of the app it is bound to.
 */
class ChatAppClickListener implements View.OnClickListener {
	final AppRecommend.ChatAppItemView itemView;

	ChatAppClickListener(AppRecommend.ChatAppItemView itemView) {
		this.itemView = itemView;
	}

	@Override
	public void onClick(View v) {
		// The url is read at tap time, so a row rebound to another app opens that app.
		AppUtils.openUrl(itemView.app.url);
	}
}
