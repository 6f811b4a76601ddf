/*
 * On click, starts this app's launch activity, bringing the app back to the foreground from the
 * floating window.
 */
package com.jalletia.float_window;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * 回到本应用。
 */
class BackClickListener implements View.OnClickListener {
	final Context context;

	BackClickListener(FloatWindowLayout layout, Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Null when the package has no launcher entry; the click then does nothing.
		if (intent != null) {
			// Needed because the context may not be an Activity, and starting an activity from
			// such a context requires a new task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
