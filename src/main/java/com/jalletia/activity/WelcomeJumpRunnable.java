/*
 * Delayed step of MyWelcomeActivity.jumpAfterDelay: starts the target with clear-top and then
 * finishes the welcome screen, which also detaches its overlay.
 */
package com.jalletia.activity;

import android.content.Intent;

import com.jalletia.util.AppUtils;

class WelcomeJumpRunnable implements Runnable {
	final MyWelcomeActivity activity;
	private final Class targetClass;

	WelcomeJumpRunnable(MyWelcomeActivity activity, Class targetClass) {
		this.activity = activity;
		this.targetClass = targetClass;
	}

	@Override
	public void run() {
		AppUtils.startActivity(activity, targetClass, null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.finish();
	}
}
