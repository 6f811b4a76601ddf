/*
 * Runs later on the posted handler to create a banner ad view and insert it into the tab bar, if
 * one could be created.
 */
package com.jalletia.activity;

import com.jalletia.advertise.InterstitialAdHelper;

class AdLoadRunnable implements Runnable {
	final TabBarView tabBar;

	AdLoadRunnable(TabBarView tabBar) {
		this.tabBar = tabBar;
	}

	@Override
	public void run() {
		tabBar.adView = InterstitialAdHelper.GdtBannerAd.create(tabBar
				.getContext());
		if (tabBar.adView != null) {
			// With the tab group and content view both present (2 children), the index is
			// getAdIndex()+1, which is 1 when adOnTop and 2 otherwise.
			tabBar.addView(tabBar.adView,
					tabBar.getAdIndex() + tabBar.getChildCount() - 1);
		}
	}
}
