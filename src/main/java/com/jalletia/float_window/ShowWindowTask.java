/*
 * When run, asks the service for the window view, links the view back to the service, wraps it in
 * a layout and adds the layout as the overlay.
 */
package com.jalletia.float_window;

/**
 * 目标应用到了前台：建立并显示悬浮窗。
 */
class ShowWindowTask implements Runnable {
	final FloatWindowService.PollTask task;

	ShowWindowTask(FloatWindowService.PollTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		FloatWindowService service = task.getService();
		FloatWindowLayout.ViewSize size = service.createWindowView();
		// Set before attaching, because the close button later reaches the service through the
		// layout's window view.
		size.service = service;
		FloatWindowLayout layout = new FloatWindowLayout(service);
		layout.attachView(size);
		OverlayHelper.show(service, layout);
	}
}
