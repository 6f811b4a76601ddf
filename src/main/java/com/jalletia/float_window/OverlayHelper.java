/*
 * Holds the single floating window in static fields shared by the show, refresh and hide tasks.
 * show builds the window params and adds the layout. refresh re-sizes it for the current
 * orientation. hide removes it and clears the static layout, so isShowing reads false again.
 * refresh and hide do nothing when no window is shown.
 */
package com.jalletia.float_window;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * 悬浮窗：一次只有一个，加在其它应用之上；横屏时长边在水平方向。
 */
class OverlayHelper {
	/**
	 * Non-null exactly while a window is added; reused by refresh and hide.
	 */
	static FloatWindowLayout windowLayout = null;
	static WindowManager.LayoutParams params = null;

	/**
	 * 悬浮窗是否正显示着。
	 */
	static boolean isShowing() {
		return windowLayout != null;
	}

	static void show(Context context, FloatWindowLayout layout) {
		// Width and height start at 0 and are replaced by applySize. The overlay type needs
		// draw-over-apps permission, and not focusable leaves key input to the app underneath.
		params = new WindowManager.LayoutParams(0, 0,
				WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		params.gravity = Gravity.CENTER;
		applySize(context, layout);
		getWindowManager(context).addView(layout, params);
		// Set only after addView returns, so a failed add leaves isShowing false.
		windowLayout = layout;
	}

	static void refresh(Context context) {
		if (windowLayout != null) {
			applySize(context, windowLayout);
			// Reuses the params built in show, with only width and height changed.
			getWindowManager(context).updateViewLayout(windowLayout, params);
		}
	}

	static void hide(Context context) {
		if (windowLayout != null) {
			getWindowManager(context).removeView(windowLayout);
			windowLayout = null;
		}
	}

	private static void applySize(Context context, FloatWindowLayout layout) {
		boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		// The long side goes along the screen's long axis. With maxSide 800 and minSide 400,
		// landscape gives 800x400 and portrait gives 400x800.
		params.width = landscape ? layout.windowView.maxSide : layout.windowView.minSide;
		params.height = landscape ? layout.windowView.minSide : layout.windowView.maxSide;
	}

	private static WindowManager getWindowManager(Context context) {
		// The application context's window manager is used, so the window is not tied to any one
		// activity.
		return (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
	}
}
