/*
 * Shows the comment count from a successful entity fetch as the label of a UMCmtIconView; a failed
 * fetch leaves the label unchanged.
 */
package com.jalletia.umeng;

import com.umeng.socialize.bean.ar;
import com.umeng.socialize.controller.UMSocialService;

// 评论数读到后显示在图标旁
class CommentCountListener implements UMSocialService.EntityListener {
	final UMCmtIconView view;

	CommentCountListener(UMCmtIconView view) {
		this.view = view;
	}

	@Override
	public void onComplete(boolean ok, ar entity) {
		if (ok) {
			view.setLabel(String.valueOf(entity.getCommentCount()));
		}
	}
}
