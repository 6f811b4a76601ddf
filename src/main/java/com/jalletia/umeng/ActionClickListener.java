/*
 * Passes the clicked card's comment to the given listener.
 */
package com.jalletia.umeng;

import android.view.View;

// 卡片操作栏上加的按钮：把这一行的评论交给listener
class ActionClickListener implements View.OnClickListener {
	final UMCmtListView.CommentRow row;
	final UMCmtListView.CommentRow.CommentClickListener listener;

	ActionClickListener(UMCmtListView.CommentRow row, UMCmtListView.CommentRow.CommentClickListener listener) {
		this.row = row;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Reads row.item at click time, so a reused row passes the comment it currently shows.
		listener.onItemClick(row.item);
	}
}
