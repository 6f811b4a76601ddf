// Stand-in for the GDT ad SDK's banner listener: the callbacks the app's banner implements.
package com.qq.e.ads;

public interface AdListener {
	void onNoAd();

	void onAdReceiv();

	void onAdExposure();

	void onAdClicked();

	void onBannerClosed();
}
