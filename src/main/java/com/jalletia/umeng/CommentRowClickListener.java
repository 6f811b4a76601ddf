/*
 * Forwards a tap on a CommentItemView to its openComments, which registers the row and opens the
 * comment page.
 */
package com.jalletia.umeng;

import android.view.View;

// 点评论行，打开评论页
class CommentRowClickListener implements View.OnClickListener {
	final CommentItemView row;

	CommentRowClickListener(CommentItemView row) {
		this.row = row;
	}

	@Override
	public void onClick(View v) {
		row.openComments();
	}
}
