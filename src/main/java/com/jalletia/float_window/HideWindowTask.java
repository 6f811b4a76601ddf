/*
 * When run, removes the floating window through OverlayHelper using the poll task's service.
 */
package com.jalletia.float_window;

/**
 * 目标应用离开前台：移除悬浮窗。
 */
class HideWindowTask implements Runnable {
	final FloatWindowService.PollTask task;

	HideWindowTask(FloatWindowService.PollTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		OverlayHelper.hide(task.getService());
	}
}
