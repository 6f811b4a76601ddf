/*
 * Holds the ad keys and feature switches shared by the ad helpers. Three keys per ad type are
 * stored in preferences under the type name plus a suffix: for example, TYPE_GDT with "um_key_a"
 * gives "TYPE_GDTum_key_a". They are mirrored in static caches that the getters fill lazily.
 * applyConfig seeds them from defaults, loadAllKeys overrides them from online config, and the
 * enabled checks combine online flags with the channel shield list. BannerAd is the base view; its
 * constructor hides it and asks the subclass to load its ad.
 */
package com.jalletia.advertise;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalletia.base.AppHelper;

public class MyAd {

    public enum AdType {
        TYPE_APPX,
        TYPE_GDT,
        TYPE_360
    }

    public interface AdCallback {
        void onSuccess();
        void onFailure();
        void onClose();
    }

    public static class AdConfig{
        public AdType type = null;
        public String defaultA;
        public String defaultBone = "";
        public String defaultSone = "";
    }

    private static final String KEY_BONE = "um_key_bone";
    private static final String KEY_A = "um_key_a";
    private static final String KEY_SONE = "um_key_sone";

    private static String cacheA = null;
    private static String cacheBone = null;
    private static String cacheSone = null;



    public static void init() {
    }

    /**
     * A cached non-empty key is returned whatever type is passed; only an empty cache reads the
     * preference for this type.
     */
    public static String getKeyA(AdType type){
        if(AppHelper.isEmpty(cacheA)) {
            cacheA = AppHelper.getPreference(type.toString() + KEY_A, "");
        }
        return cacheA;
    }

    public static String getKeyBone(AdType type){
        if(AppHelper.isEmpty(cacheBone)) {
            cacheBone =AppHelper.getPreference(type.toString() + KEY_BONE, "");
        }
        return cacheBone;
    }

    public static String getKeySone(AdType type){
        if(AppHelper.isEmpty(cacheSone)) {
            cacheSone = AppHelper.getPreference(type.toString() + KEY_SONE, "");
        }
        return cacheSone;
    }

    /**
     * A stored preference wins over the config defaults, and the result is written back so later
     * lazy reads find it; config.type must be set.
     */
    public static void applyConfig(AdConfig config){
        String tempAdType = config.type.toString();
        cacheA = AppHelper.getPreference(tempAdType + KEY_A, config.defaultA);
        cacheBone = AppHelper.getPreference(tempAdType + KEY_BONE, config.defaultBone);
        cacheSone = AppHelper.getPreference(tempAdType + KEY_SONE, config.defaultSone);
        AppHelper.savePreference(tempAdType + KEY_A, cacheA);
        AppHelper.savePreference(tempAdType + KEY_BONE, cacheBone);
        AppHelper.savePreference(tempAdType + KEY_SONE, cacheSone);
    }

    public static boolean getBooleanValue(String key, boolean defaultValue){
        return AppHelper.getOnlineConfigBoolean(key, defaultValue);
    }

    public static void loadAllKeys() {
        loadKeys(AdType.TYPE_GDT);
        loadKeys(AdType.TYPE_APPX);
        loadKeys(AdType.TYPE_360);
    }

    /**
     * Only non-empty online values replace the cache and the preference, so a missing online key
     * keeps the previous value. Because loadAllKeys calls this for three types in turn, the shared
     * caches end up holding the last type that had a value.
     */
    private static void loadKeys(AdType type){
        String tempAdType = type.toString();
        String tempValue = AppHelper.getOnlineConfig(tempAdType + KEY_BONE, "");
        if (!AppHelper.isEmpty(tempValue)) {
            cacheBone = tempValue;
            AppHelper.savePreference(tempAdType + KEY_BONE, tempValue);
        }
        tempValue = AppHelper.getOnlineConfig(tempAdType + KEY_A, "");
        if (!AppHelper.isEmpty(tempValue)) {
            cacheA = tempValue;
            AppHelper.savePreference(tempAdType + KEY_A, tempValue);
        }
        tempValue = AppHelper.getOnlineConfig(tempAdType + KEY_SONE, "");
        if (!AppHelper.isEmpty(tempValue)) {
            cacheSone = tempValue;
            AppHelper.savePreference(tempAdType + KEY_SONE, tempValue);
        }
    }

    /**
     * Screen ads also need banners enabled; "ad_screen" defaults to on, while "ad_banner1"
     * defaults to off.
     */
    public static boolean isScreenAdEnabled() {
        return BannerAd.isBannerAdEnabled() && getBooleanValue("ad_screen", true);
    }

    public static boolean isSplashAdEnabled() {
        return getBooleanValue("ad_splash1", true);
    }

    /**
     * Calls onSuccess right away when a callback is given and returns false; the other arguments
     * are not used.
     */
    public static boolean showAd(Activity activity, ViewGroup parent, String imageUrl,
                                 String adId, AdCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
        return false;
    }

    public static abstract class BannerAd extends LinearLayout {
        private void setup(AdType style, String adId) {
            // Starts hidden; subclasses show it through setVisible once an ad is received or on
            // refresh.
            setVisible(false);
            setBackgroundColor(Color.WHITE);
            loadAd(AppHelper.getCurrentActivity(), getKeyA(style), adId);
        }

        public BannerAd(Context context, AdType style, String adId) {
            super(context);
            setup(style, adId);
        }

        abstract void loadAd(Activity activity, String appId, String adId);

        public void setVisible(boolean visible) {
            setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public abstract void refresh();

        public static boolean isBannerAdEnabled() {
            return getBooleanValue("ad_banner1", false) && !isShielded();
        }

        public static boolean isShielded() {
            return AppHelper.getOnlineConfig("shield_ad", "").contains(AppHelper.getChannelCode());
        }
    }
}
