/*
 * Callback bound to one interstitial ad: on receipt it calls show on that same ad, and onFail does
 * nothing.
 */
package com.jalletia.advertise;

import com.qq.e.ads.InterstitialAd;

/**
 * 插屏广告回调：收到广告就显示，失败则不显示。
 */
class InterstitialAdListener implements com.qq.e.ads.InterstitialAdListener {
	final InterstitialAd iad;

	InterstitialAdListener(InterstitialAd iad) {
		this.iad = iad;
	}

	@Override
	public void onAdReceive() {
		iad.show();
	}

	@Override
	public void onFail() {
	}
}
