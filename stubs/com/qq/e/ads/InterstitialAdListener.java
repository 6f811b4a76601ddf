// Stand-in for the GDT ad SDK's interstitial listener: the callbacks the app's listener implements.
package com.qq.e.ads;

public interface InterstitialAdListener {
	void onAdReceive();

	void onFail();
}
