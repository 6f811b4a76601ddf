/*
 * ChatActivity variant that opens one keyed comment thread. start turns an ItemKey into extras
 * with shuiqu mode off, so ChatActivity uses the key's second part as the article id. onCreate
 * adds a title and menu after the base setup.
 */
package com.jalletia.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

public class CommentActivity extends ChatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTitle();
		initMenu();
	}

	public static void start(Context context, CommentRowBuilder.ItemKey key){
		Bundle bundle = createBundle(key.getFirst());
		bundle.putString(AppUtils.getString(R.string.chat_key), key.getSecond());
		bundle.putBoolean(AppUtils.getString(R.string.shuiqu_mode), false);
		
		Intent intent = new Intent(context, CommentActivity.class);
		// With CLEAR_TOP, if this activity already exists in the task, the activities above it are
		// closed instead of a new copy being stacked on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtras(bundle);
		context.startActivity(intent);		
	}
}
