/*
 * Static helpers: open a chat page for a user, and load a key's like and comment data into a
 * listener.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.chat.ChatActivity;
import com.jalletia.chat.CommentRowBuilder;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 友盟社会化组件的入口：和某个用户聊天（他的留言板），读取一个键的赞和评论数。
 */
public class ChatOpener {

	/**
	 * 打开和这个用户聊天的页面：以用户id为键的留言板，标题是用户名。
	 */
	public static void open(Context context, String userId, String userName) {
		// The page title is the user's name.
		Bundle bundle = MyPageActivity.createBundle(userName);
		// This flag is set to false explicitly for chat pages.
		bundle.putBoolean(AppUtils.getString(R.string.shuiqu_mode), false);
		// The key is built from "chat" and the user id, so one user always maps to the same board.
		bundle.putString(AppUtils.getString(R.string.chat_key),
				CommentRowBuilder.ItemKey.makeKey("chat", userId));
		AppUtils.startActivity(context, ChatActivity.class, bundle);
	}

	/**
	 * 读取键上的赞（状态、个数）和评论数，读完交给listener。
	 */
	public static void loadEntity(UMSocialService service, Context context,
			UMSocialService.EntityListener listener) {
		// Passes the call straight to the service; results arrive later through the listener, not
		// as a return value.
		service.load(context, listener);
	}
}
