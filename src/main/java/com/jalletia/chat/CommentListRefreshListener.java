/*
 * Forwards the list's refresh callback to CommentList.refresh, which ignores it while a load or
 * post runs.
 */
package com.jalletia.chat;

import com.jalletia.util.MyListView;

class CommentListRefreshListener implements MyListView.Callback{

	final CommentList owner;
	CommentListRefreshListener(CommentList owner) {
		this.owner = owner;
	}

	@Override
	public void onCallback() {
        owner.refresh();
	}
}
