/*
 * Static entry points for GDT ads, built on MyAd. updateAdConfig stores new keys, showInterstitial
 * loads an interstitial when screen ads are enabled, and GdtBannerAd is a banner view that hides
 * itself once a download ad was clicked that day. The day of that click is saved as a date string
 * under a preference key tied to the app's version code, and a static status caches its comparison
 * against today.
 */
package com.jalletia.advertise;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;

import com.jalletia.base.AppHelper;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;
import com.qq.e.ads.AdView;
import com.qq.e.ads.InterstitialAd;

/**
 * 插屏广告帮助类
 */
public class InterstitialAdHelper extends MyAd {
    public static void updateAdConfig(AdConfig config) {
        applyConfig(config);
        // Clearing the saved date and resetting the cached status makes the next isDownloaded call
        // treat the banner as not yet clicked today.
        AppHelper.savePreference(getLastAdKey(), "");
        GdtBannerAd.resetStatus();
    }

    public static AdType getAdType() {
        return AdType.TYPE_GDT;
    }

    /**
     * The version code is part of the key, so after an upgrade the date saved by an older version
     * is no longer read.
     */
    public static String getLastAdKey() {
        return "last_ad" + AppHelper.getVersionCode();
    }

    public static boolean showInterstitial(Activity activity) {
        if(!isScreenAdEnabled()) {
            return false;
        }
        // Returns true once loading starts, not once the ad is shown.
        InterstitialAd iad = new InterstitialAd(activity, getKeyA(getAdType()), getKeySone(getAdType()));
        iad.setAdListener(new InterstitialAdListener(iad));
        iad.loadAd();
        return true;
    }

    public static class GdtBannerAd extends BannerAd {
        private enum DownloadStatus {
            STATUS_DOWNLOADED, STATAUS_UNDOWNLOAD, STATUS_UNKNOWN
        }

        private static DownloadStatus status = DownloadStatus.STATUS_UNKNOWN;

        /**
         * This field has no initializer, so the value assigned in loadAd, which runs from the
         * BannerAd constructor, is kept after this class's own field setup.
         */
        AdView adView;

        public GdtBannerAd(Context ctx, String key) {
            super(ctx, InterstitialAdHelper.getAdType(), key);
        }

        private static void resetStatus() {
            status = DownloadStatus.STATUS_UNKNOWN;
        }

        public static void markDownloaded() {
            String now =AppHelper.formatCurrentTime("yyyy-MM-dd");
            AppHelper.savePreference(InterstitialAdHelper.getLastAdKey(), now);
            status = DownloadStatus.STATUS_DOWNLOADED;
        }

        /**
         * 每天只显示一次下载广告
         */
        public static boolean isDownloaded() {
            // Compares the saved date string with today's; a saved "2024-05-01" matches only while
            // today formats identically, so a downloaded state is checked again and flips back
            // after midnight.
            if (status != DownloadStatus.STATAUS_UNDOWNLOAD) {
                String now = AppHelper.formatCurrentTime("yyyy-MM-dd");
                status = AppHelper.getPreference(InterstitialAdHelper.getLastAdKey(), "").equals(now) ?
                        DownloadStatus.STATUS_DOWNLOADED : DownloadStatus.STATAUS_UNDOWNLOAD;
            }
            return status == DownloadStatus.STATUS_DOWNLOADED;
        }

        @Override
        void loadAd(Activity activity, String appId, String adId) {
            adView = new AdView(activity, AdSize.BANNER, appId, adId);
            adView.setAdListener(new BannerAdListener(this));
            addView(adView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return super.onInterceptTouchEvent(ev);
        }

        /**
         * Shows the banner unless today's download is recorded and "ad_download_one" is on; with
         * the flag off, the saved date is ignored.
         */
        static boolean shouldShowAd() {
            return !isDownloaded() || !InterstitialAdHelper.getBooleanValue("ad_download_one", false);
        }

        @Override
        public void refresh() {
            setVisible(shouldShowAd());
        }

        public void requestAd(int refreshSec) {
            AdRequest request = new AdRequest();
            request.setTestAd(false);
            request.setRefresh(refreshSec);
            adView.fetchAd(request);
        }

        /**
         * Returns null when banners are disabled or already hidden for today, so callers must
         * check the result before adding it.
         */
        public static GdtBannerAd create(Context context) {
            GdtBannerAd ad = null;
            if (isBannerAdEnabled() && shouldShowAd()) {
                ad = new GdtBannerAd(context, InterstitialAdHelper.getKeyBone(InterstitialAdHelper.getAdType()));
                ad.requestAd(30);
            }
            return ad;
        }
    }
}
