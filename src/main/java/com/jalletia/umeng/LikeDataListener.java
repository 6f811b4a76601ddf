/*
 * Passes a successfully fetched entity to the like view's updateState; a failed fetch leaves the
 * view untouched.
 */
package com.jalletia.umeng;

import com.umeng.socialize.bean.ar;
import com.umeng.socialize.controller.UMSocialService;

// 赞的状态读到后显示出来
class LikeDataListener implements UMSocialService.EntityListener {
	final UMLikeView view;

	LikeDataListener(UMLikeView view) {
		this.view = view;
	}

	@Override
	public void onComplete(boolean ok, ar entity) {
		if (ok) {
			view.updateState(entity);
		}
	}
}
