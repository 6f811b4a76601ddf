/*
 * Opens the comment page for the icon view's current comment key. A tap made before the view has a
 * key does nothing.
 */
package com.jalletia.umeng;

import android.view.View;

import com.jalletia.chat.CommentActivity;

// 点评论图标，打开这个键的评论页
class CommentIconClickListener implements View.OnClickListener {
	final UMCmtIconView view;

	CommentIconClickListener(UMCmtIconView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.comment != null) {
			CommentActivity.start(v.getContext(), view.comment);
		}
	}
}
