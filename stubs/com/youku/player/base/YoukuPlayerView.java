package com.youku.player.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Stand-in for the Youku SDK's player view: a plain black FrameLayout, inflatable from XML, that
 * shows no video. initialize hands a YoukuPlayer back to the manager, as the SDK does once it is
 * ready; the small/full screen layout params are applied when the manager changes screen mode
 * (so the view is meant to sit in a LinearLayout, as the params' type says).
 */
public class YoukuPlayerView extends FrameLayout {
	LinearLayout.LayoutParams smallParams;
	LinearLayout.LayoutParams fullParams;

	public YoukuPlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.BLACK);
	}

	public void setSmallScreenLayoutParams(LinearLayout.LayoutParams params) {
		smallParams = params;
	}

	public void setFullScreenLayoutParams(LinearLayout.LayoutParams params) {
		fullParams = params;
	}

	/**
	 * Binds the view to the manager and, on the next turn of the main thread (the SDK reports
	 * readiness asynchronously), calls manager.onInitializationSuccess with a new player.
	 */
	public void initialize(final YoukuBasePlayerManager manager) {
		manager.playerView = this;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				manager.onInitializationSuccess(new YoukuPlayer());
			}
		});
	}

	void applyScreenMode(boolean fullscreen) {
		LinearLayout.LayoutParams params = fullscreen ? fullParams : smallParams;
		if (params != null) {
			setLayoutParams(params);
		}
	}
}
