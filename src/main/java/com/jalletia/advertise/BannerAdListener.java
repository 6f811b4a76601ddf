/*
 * Reacts to banner ad events for one GdtBannerAd. When an ad arrives, it shows the banner only if
 * shouldShowAd allows it; when "ad_download_one" is on, a click records today's download and hides
 * the banner.
 */
package com.jalletia.advertise;

import com.jalletia.advertise.InterstitialAdHelper.GdtBannerAd;
import com.jalletia.base.BaseHelper;
import com.qq.e.ads.AdListener;

class BannerAdListener implements AdListener {
    final GdtBannerAd bannerAd;

    BannerAdListener(GdtBannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public void onNoAd() {

    }

    @Override
    public void onAdReceiv() {
        bannerAd.setVisible(GdtBannerAd.shouldShowAd());
    }

    @Override
    public void onAdExposure() {

    }

    @Override
    public void onAdClicked() {
        // Clicks change nothing unless this online flag is on.
        if (InterstitialAdHelper.getBooleanValue("ad_download_one", false)) {
            BaseHelper.show(bannerAd.getContext(), "广告已关闭");
            GdtBannerAd.markDownloaded();
            bannerAd.setVisible(false);
        }

    }

    @Override
    public void onBannerClosed() {

    }
}
