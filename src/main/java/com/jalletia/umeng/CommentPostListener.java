/*
 * After a post through a UMCmtListLoadder, clears its loading state, then either reloads the list
 * on success or shows a failure toast.
 */
package com.jalletia.umeng;

import com.jalletia.util.ToastHelper;

// 卡片发布之后：成功就重新加载，失败提示
class CommentPostListener implements CommentService.PostCallback {
	final UMCmtListLoadder loader;

	CommentPostListener(UMCmtListLoadder loader) {
		this.loader = loader;
	}

	@Override
	public void onPosted(boolean succeed) {
		// 先结束加载状态，reload才不会被挡住
		loader.updateStatus();
		if (succeed) {
			loader.reload();
		} else {
			ToastHelper.show(loader.getContext(), "发布失败");
		}
	}
}
