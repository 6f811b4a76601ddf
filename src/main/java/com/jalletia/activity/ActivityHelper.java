/*
 * Static helpers shared by the app's activities. A night-mode dimming overlay is driven through an
 * OverlayState: attachOverlay and pauseOverlay record the current activity and call updateOverlay,
 * and detachOverlay sets hidden so the next update removes the view. handleBackKey uses an
 * ExitState to turn two back presses within two seconds into an exit. Smaller holders describe
 * launch targets, image-text menu items and ad slot settings.
 */
package com.jalletia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.jalletia.advertise.MyAd;
import com.jalletia.base.AppHelper;
import com.jalletia.community.ReplyPoster;
import com.jalletia.options.NightModeOptions;
import com.jalletia.umeng.UmengSetup;
import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyCacheManager;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyPage;
import com.jalletia.util.R;
import com.jalletia.util.SudokuView;
import com.jalletia.util.ToastHelper;
import com.youku.player.YoukuPlayerBaseConfiguration;

import java.io.File;
import java.util.ArrayList;

public class ActivityHelper {
	/**
	 * Pairs an activity class with the extras to launch it with.
	 */
	public static class ActivityTarget {
		public Bundle extras = null;
		public Class<? extends Activity> targetClass;

		public ActivityTarget(Class<? extends Activity> targetClass,
				Bundle extras) {
			this.targetClass = targetClass;
			this.extras = extras;
		}
	}

	static final String minVersionKey = "app_min_version";

	/**
	 * Per-activity overlay state: overlayView is non-null only while the dimming view is added to
	 * the window manager, and hidden keeps it off once the activity is leaving.
	 */
	public static class OverlayState {
		public TextView overlayView = null;
		public boolean shown = false;
		public boolean analyticsStarted = false;
		public boolean hidden = false;
		public Activity activity;

		public OverlayState(Activity a) {
			activity = a;
		}

	}

	public static class ImageTextList {

		public ArrayList<ImageText.ItemData> items = new ArrayList<ImageText.ItemData>();

		/**
		 * When extras is null, a bundle built from the title is used, so each item carries at
		 * least its title.
		 */
		public void addItem(String title, int icon,
				Class<? extends Activity> targetClass, Bundle extras) {

			Bundle itemExtras = extras == null ? MyPageActivity.createBundle(title) : extras;
			ActivityTarget target = new ActivityTarget(targetClass, itemExtras);
			ImageText.ItemData item = new ImageText.ItemData(title, icon, target);
			items.add(item);
		}

		public void addSudokuItem(SudokuView.Item item) {
			items.add(item.imageText);
		}

	}

	public static void openImageFile(File file) {
		if (file.exists()) {
			openImageUri(Uri.fromFile(file));
		}
	}

	/**
	 * Launches through the activity that attachOverlay or pauseOverlay last recorded in AppHelper.
	 */
	public static void openImageUri(Uri uri) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "image/*");
		AppHelper.getCurrentActivity().startActivity(intent);
	}

	public static void updateOverlay(OverlayState o) {

		// Removal runs first, so turning night mode off, or hiding, takes the view out before any
		// re-add is considered; nulling the field lets a later call add a fresh view.
		if ((o.hidden || !NightModeOptions.isEnabled()) && o.overlayView != null) {
			WindowManager windowMgr = (WindowManager) o.activity
					.getSystemService(Context.WINDOW_SERVICE);
			windowMgr.removeView(o.overlayView);
			o.overlayView = null;
		}

		// Adds the view only when none exists, so repeated calls never stack overlays.
		if (NightModeOptions.isEnabled() && o.overlayView == null && !o.hidden) {
			o.overlayView = new TextView(o.activity);
			// ARGB colour: alpha 0x99 (153 of 255, about 60 percent opaque) over black dims the
			// screen without hiding it.
			o.overlayView.setBackgroundColor(0x99000000);
			WindowManager wm = (WindowManager) o.activity
					.getSystemService(Context.WINDOW_SERVICE);
			// The not-focusable and not-touchable flags let every key and touch pass through to
			// the activity beneath.
			WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.TYPE_APPLICATION,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
							| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
					PixelFormat.TRANSLUCENT);
			lp.gravity = Gravity.BOTTOM;
			lp.y = 10;
			wm.addView(o.overlayView, lp);
		}
	}

	/**
	 * When in is true the new screen slides in from the right; otherwise it slides in from the
	 * left, for leaving.
	 */
	public static void overrideTransition(Activity a, boolean in) {
		if (in) {
			a.overridePendingTransition(R.anim.umeng_fb_slide_in_from_right,
					R.anim.umeng_fb_slide_out_from_left);
		} else {
			a.overridePendingTransition(R.anim.umeng_fb_slide_in_from_left,
					R.anim.umeng_fb_slide_out_from_right);
		}
	}

	/**
	 * Call when an activity starts. Night mode is initialised before updateOverlay reads it.
	 */
	public static void attachOverlay(OverlayState o) {
		AppHelper.setCurrentActivity(o.activity);
		NightModeOptions.init(o.activity);
		overrideTransition(o.activity, true);
		updateOverlay(o);

	}

	/**
	 * The starting lastBackTime of -9999 makes the first press always look older than two seconds,
	 * so it shows the hint rather than exiting.
	 */
	public static class ExitState {
		public long lastBackTime = -9999;
		public String exitHint = "再按一次退出软件";
		public boolean exitOnDoubleBack = false;

	}

	public static void initActivity(Activity a) {
		AppUtils.init(a);
		UmengSetup.init(a, false);
		ReplyPoster.init(a);
		MyCacheManager.init(a);
	}

	/**
	 * Consumes only back-key down events and returns true for both of them; everything else,
	 * including the key-up, returns false. Example: a press at 10000 ms shows the hint and stores
	 * 10000; a press at 11500 ms is 1500 ms later, which is within 2000, so the activity finishes.
	 */
	public static boolean handleBackKey(Activity a, KeyEvent event,
			ExitState exitState) {
		boolean result = false;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (System.currentTimeMillis() - exitState.lastBackTime > 2000) {
				ToastHelper.show(a.getApplicationContext(), exitState.exitHint,
						Toast.LENGTH_SHORT);
				exitState.lastBackTime = System.currentTimeMillis();
			} else {
				a.finish();
				// Without exitOnDoubleBack only this activity finishes. With it, the database and
				// player are shut down and the process ends.
				if (exitState.exitOnDoubleBack) {
					MyDBManager.close();
					YoukuPlayerBaseConfiguration.exit();
					System.exit(0);
				}
			}
			result = true;
		}

		return result;
	}

	/**
	 * Window setup runs before views are built, and loading is cleared last.
	 */
	public static void setupActivity(MyActivity a) {
		a.initWindow();
		a.initViews();
		a.setLoading(false);
	}

	/**
	 * Title and menu are set up before the generic window and view setup.
	 */
	public static void setupPageActivity(MyPageActivity a) {
		a.initTitle();
		a.initMenu();
		setupActivity(a);
	}

	public static void pauseOverlay(OverlayState overlay) {
		if (!overlay.analyticsStarted) {
			com.umeng.analytics.f.b(overlay.activity);
		}
		AppHelper.setCurrentActivity(overlay.activity);
		updateOverlay(overlay);
	}

	/**
	 * hidden must be set before updateOverlay so the view is removed, not kept.
	 */
	public static void detachOverlay(OverlayState o) {
		ActivityHelper.overrideTransition(o.activity, false);
		o.hidden = true;
		updateOverlay(o);
	}

	public static void addLoginAction(MyPage page) {
		page.createIconButton(R.drawable.login_white,
				new UserCenterClickListener());
	}

	/**
	 * Holds one optional configuration per ad network. Any slot that is never set stays null.
	 */
	public static class AdSlots {
		MyAd.AdConfig gdtAd = null, appxAd = null, ad360;

		/**
		 * The three slot strings map in order to defaultA, defaultBone and defaultSone.
		 */
		private MyAd.AdConfig createAd(MyAd.AdType type, String slot1,
				String slot2, String slot3) {
			MyAd.AdConfig config = new MyAd.AdConfig();
			config.type = type;
			config.defaultA = slot1;
			config.defaultBone = slot2;
			config.defaultSone = slot3;
			return config;
		}

		public void setGdtAd(String slot1, String slot2, String slot3) {
			this.gdtAd = createAd(MyAd.AdType.TYPE_GDT, slot1, slot2, slot3);
		}

		public void setAppxAd(String slot1, String slot2, String slot3) {
			this.appxAd = createAd(MyAd.AdType.TYPE_APPX, slot1, slot2, slot3);
		}

		public void setAd360(String slot1, String slot2, String slot3) {
			this.ad360 = createAd(MyAd.AdType.TYPE_360, slot1, slot2, slot3);
		}
	}

	public static void openPageFile(MyPageActivity a) {
		openImageFile(a.imageFile);
	}
}
