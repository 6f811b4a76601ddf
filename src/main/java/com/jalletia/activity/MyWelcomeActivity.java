/*
 * Launch screen. It initialises utilities, loads welcome pictures into the database and attaches
 * the overlay. It then applies the ad slot that matches the current ad type and fetches remote
 * config, which WelcomeCallback applies. Subclasses supply the pictures and the ad slots and call
 * jumpTo or jumpAfterDelay to move on.
 */
package com.jalletia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.advertise.InterstitialAdHelper;
import com.jalletia.advertise.MyAd;
import com.jalletia.umeng.UmengConfig;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

public abstract class MyWelcomeActivity extends Activity {
	ActivityHelper.OverlayState overlayState;
	TextView textView = null;

	/**
	 * Field initialisers run before the constructor body, so adSlots exists when setupAds fills
	 * it.
	 */
	ActivityHelper.AdSlots adSlots = new ActivityHelper.AdSlots();

	public MyWelcomeActivity() {
		// Runs at construction, so the slots are set before onCreate chooses one.
		setupAds(adSlots);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.init(this);
		ArrayList<AppUtils.FilterOption> l = new ArrayList<AppUtils.FilterOption>();
		loadWelcomePics(l);
		MyDBManager.load(this, "pic", l);
		overlayState = new ActivityHelper.OverlayState(this);
		ActivityHelper.attachOverlay(overlayState);

		MyAd.AdType adType = InterstitialAdHelper.getAdType();
		// With no ad type nothing is applied; otherwise only the slot matching the type is passed
		// on.
		if (adType != null) {
			switch (adType) {
			case TYPE_APPX:
				InterstitialAdHelper.updateAdConfig(adSlots.appxAd);
				break;
			case TYPE_GDT:
				InterstitialAdHelper.updateAdConfig(adSlots.gdtAd);
				break;
			case TYPE_360:
				InterstitialAdHelper.updateAdConfig(adSlots.ad360);
				break;
			}
		}

		UmengConfig.fetchConfig(this, new WelcomeCallback(this));
	}

	protected abstract void loadWelcomePics(ArrayList<AppUtils.FilterOption> l);

	protected abstract void setupAds(ActivityHelper.AdSlots adSlots);

	/**
	 * Detaches the overlay after finishing, so the dimming view leaves with the activity.
	 */
	public void finish() {
		super.finish();
		ActivityHelper.detachOverlay(overlayState);
	}

	public void jumpAfterDelay(Class<?> targetClass, int delay) {
		// A delay of zero or less jumps at once. Any positive delay posts WelcomeJumpRunnable,
		// which does the same start-and-finish later.
		if (delay < 1) {
			AppUtils.startActivity(this, targetClass, null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			finish();
		} else {
			AppUtils.postDelayed(new WelcomeJumpRunnable(this, targetClass), delay);
		}
	}

	public void jumpTo(Class<?> targetClass) {
		jumpAfterDelay(targetClass, 0);
	}

	/**
	 * Treats the resource id as a drawable and shows it as the background of a plain ImageView,
	 * rather than inflating a layout.
	 */
	public void setContentView(int layoutResID) {
		ImageView view = new ImageView(this);
		view.setBackgroundResource(layoutResID);
		super.setContentView(view);
	}
}
