/*
 * Ignores taps until the like state has loaded, then calls the view's refresh.
 */
package com.jalletia.umeng;

import android.view.View;

// 点赞：读到状态之后才能点，点一下赞，再点取消
class LikeClickListener implements View.OnClickListener {
	final UMLikeView view;

	LikeClickListener(UMLikeView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		if (view.loaded) {
			view.refresh();
		}
	}
}
