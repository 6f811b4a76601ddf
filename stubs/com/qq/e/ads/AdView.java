// Stand-in for the GDT ad SDK's banner view: an empty view that answers every request with "no ad".
package com.qq.e.ads;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
	AdListener listener;

	public AdView(Activity activity, AdSize size, String appId, String posId) {
		super(activity);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void fetchAd(AdRequest request) {
		if (listener != null) {
			listener.onNoAd();
		}
	}
}
