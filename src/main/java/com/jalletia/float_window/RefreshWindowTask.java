/*
 * When run, re-sizes the floating window for the current orientation, if one is shown.
 */
package com.jalletia.float_window;

/**
 * 目标应用仍在前台：按当前横竖屏调整悬浮窗大小。
 */
class RefreshWindowTask implements Runnable {
	final FloatWindowService.PollTask task;

	RefreshWindowTask(FloatWindowService.PollTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		OverlayHelper.refresh(task.getService());
	}
}
