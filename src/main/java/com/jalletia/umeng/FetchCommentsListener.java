/*
 * Appends a loaded page of card comments to a UMCmtListLoadder's list and ends its loading state,
 * whether the load succeeded or failed.
 */
package com.jalletia.umeng;

import com.jalletia.util.AppUtils;
import com.jalletia.util.R;
import com.jalletia.util.ToastHelper;
import com.umeng.socialize.bean.UMComment;

import java.util.List;

import org.json.JSONException;

// 读到一页卡片：加到列表里，结束加载状态
class FetchCommentsListener implements CommentService.ListCallback {
	final UMCmtListLoadder loader;

	FetchCommentsListener(UMCmtListLoadder loader) {
		this.loader = loader;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onLoaded(boolean succeed, List<UMComment> comments, int totalCount) {
		loader.refreshing = false;
		loader.listView.setRefreshing(false);
		if (succeed && comments != null) {
			for (UMComment umc : comments) {
				try {
					// A comment whose content does not parse as a card throws JSONException; it is
					// logged and skipped, and the rest of the page is still added.
					loader.comments.add(new UMCmtListLoadder.CommentItem(umc));
				} catch (JSONException e) {
					// 不是卡片的评论不显示
					AppUtils.logError("not a card : " + umc.a, e);
				}
			}
			// More pages exist only if this page was non-empty and the list holds fewer items than
			// the total. For example, 20 shown of 35 gives true, while an empty page gives false.
			loader.hasMore = comments.size() > 0 && loader.comments.size() < totalCount;
			loader.listView.setItems(loader.comments);
		} else {
			ToastHelper.show(loader.getContext(), AppUtils.getString(R.string.loaded_failed));
		}
		// Runs on both the success and the failure path, so the status view is updated whenever a
		// load ends.
		loader.updateStatus();
	}
}
