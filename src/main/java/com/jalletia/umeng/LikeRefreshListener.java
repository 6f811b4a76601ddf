/*
 * After a like or unlike request completes, hands the returned entity to updateState; on failure
 * the view keeps its previous state.
 */
package com.jalletia.umeng;

import com.umeng.socialize.bean.ar;
import com.umeng.socialize.controller.UMSocialService;

// 赞过或取消之后显示新的状态和个数
class LikeRefreshListener implements UMSocialService.EntityListener {
	final UMLikeView view;

	LikeRefreshListener(UMLikeView view) {
		this.view = view;
	}

	@Override
	public void onComplete(boolean ok, ar entity) {
		if (ok) {
			view.updateState(entity);
		}
	}
}
