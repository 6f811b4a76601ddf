/*
 * Starts the chat page with a bundle whose title is the button name and whose id entry is the chat
 * parameter, both read from the extras given at construction.
 */
package com.jalletia.community;

import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.chat.ChatActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

/**
 * 聊天按钮（如“水区”）：打开以按钮参数为id的聊天页
 */
class ChatClickListener implements View.OnClickListener {
	final MyCommunityActivity activity;
	final Bundle extras;

	ChatClickListener(MyCommunityActivity activity, Bundle extras) {
		this.activity = activity;
		this.extras = extras;
	}

	@Override
	public void onClick(View v) {
		Bundle b = MyPageActivity.createBundle(extras.getString(MyCommunityActivity.KEY_CHAT_BTN_NAME));
		b.putString(AppUtils.getString(R.string.id), extras.getString(MyCommunityActivity.KEY_CHAT_PARAM));
		AppUtils.startActivity(activity, ChatActivity.class, b);
	}
}
