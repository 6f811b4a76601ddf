/*
 * On click, removes the floating window and then stops its service.
 */
package com.jalletia.float_window;

import android.view.View;

/**
 * 关闭悬浮窗并停止服务。
 */
class CloseClickListener implements View.OnClickListener {
	final FloatWindowLayout layout;

	CloseClickListener(FloatWindowLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onClick(View v) {
		FloatWindowService service = layout.windowView.service;
		// Removes the view and clears OverlayHelper's static layout before the service is stopped.
		OverlayHelper.hide(service);
		FloatWindowService.stopFloatWindow(service, service.getClass());
	}
}
