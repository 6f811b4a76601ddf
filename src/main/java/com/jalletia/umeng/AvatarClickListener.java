/*
 * A tap on a card's avatar opens a chat with the card's author.
 */
package com.jalletia.umeng;

import android.view.View;

import com.jalletia.util.AppUtils;

// 点卡片上的头像，和发卡片的人聊天
class AvatarClickListener implements View.OnClickListener {
	final UMCmtListView.CommentRow row;

	AvatarClickListener(UMCmtListView.CommentRow row) {
		this.row = row;
	}

	@Override
	public void onClick(View v) {
		// Does nothing if the row has no comment yet or chat cannot be opened.
		if (row.item != null && AppUtils.canOpenChat()) {
			ChatOpener.open(v.getContext(), row.item.getUserId(), row.item.getUserName());
		}
	}
}
