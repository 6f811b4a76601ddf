/*
 * On click, flips the ShouCangView's saved state through setSaved, tells its saveListener (if set)
 * the value of saved, then toasts save_ok or unsave_ok depending on that value.
 */
package com.jalletia.util;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 收藏点击事件监听器
 */
class FavoriteClickListener implements OnClickListener {
	final ShouCangView shouCangView;

	FavoriteClickListener(ShouCangView shouCangView) {
		super();
		this.shouCangView = shouCangView;
	}

	@Override
	public void onClick(View v) {
		shouCangView.setSaved(!shouCangView.saved);
		if(shouCangView.saveListener!=null){
			shouCangView.saveListener.onSavedChanged(shouCangView.saved);
		}
		String tip=shouCangView.saved?AppUtils.getString(R.string.save_ok):AppUtils.getString(R.string.unsave_ok);
		ToastHelper.show(shouCangView.getContext(), tip);
	}
}
