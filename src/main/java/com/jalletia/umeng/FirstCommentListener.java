/*
 * Fills a CommentItemView from the newest page: the total and the first comment, or null for an
 * empty page so the row shows its prompt. A failed load or a null list leaves the row's current
 * text in place.
 */
package com.jalletia.umeng;

import com.jalletia.chat.CommentItem;
import com.umeng.socialize.bean.UMComment;

import java.util.List;

// 评论行：读到第一页后显示总数和最新的一条
class FirstCommentListener implements CommentService.ListCallback {
	final CommentItemView row;

	FirstCommentListener(CommentItemView row) {
		this.row = row;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onLoaded(boolean succeed, List<UMComment> comments, int totalCount) {
		if (!succeed || comments == null) {
			return;
		}
		CommentItemView.Data data = new CommentItemView.Data();
		data.totalCount = totalCount;
		data.firstComment = comments.isEmpty() ? null : CommentItem.fromUMComment(comments.get(0));
		row.show(data);
	}
}
