// Stand-in for the GDT ad SDK's interstitial ad: loading always answers "no ad"; there is nothing to show.
package com.qq.e.ads;

import android.app.Activity;

public class InterstitialAd {
	InterstitialAdListener listener;

	public InterstitialAd(Activity activity, String appId, String posId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		if (listener != null) {
			listener.onFail();
		}
	}

	public void show() {
	}
}
