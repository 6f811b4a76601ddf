package com.jalletia.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.jalletia.base.AppHelper;

/**
 * Thin wrappers over the default shared preferences of the current activity; setters write
 * synchronously with commit().
 */
public class SpUtil {
	public static void setBoolean(final String key, final boolean v) {

		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(AppHelper.getCurrentActivity());

		final SharedPreferences.Editor edt = prefs.edit();

		edt.putBoolean(key, v);
		edt.commit();
		return;
	}

	public static boolean getBoolean2(final String key, final boolean defaultValue) {
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(AppHelper.getCurrentActivity());

		final boolean v = prefs.getBoolean(key, defaultValue);
		return v;
	}

	/**
	 * String values go through AppHelper rather than the preferences opened directly here.
	 */
	public static String getString(final String key, final String defaultValue) {
		return AppHelper.getPreference(key, defaultValue);
	}

	public static void setString(final String key, final String vv) {
		AppHelper.savePreference(key, vv);
		return;
	}

	public static void setInt(final String key, final int v) {

		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(AppHelper.getCurrentActivity());

		final SharedPreferences.Editor edt = prefs.edit();

		edt.putInt(key, v);
		edt.commit();
		return;
	}

	public static int getInt2(final String key, final int defaultValue) {
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(AppHelper.getCurrentActivity());

		final int v = prefs.getInt(key, defaultValue);
		return v;
	}

	public static void setLong(final String key, final long v) {

		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(AppHelper.getCurrentActivity());

		final SharedPreferences.Editor edt = prefs.edit();

		edt.putLong(key, v);
		edt.commit();
		return;
	}

	public static long getLong2(final String key, final long defaultValue) {
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(AppHelper.getCurrentActivity());

		final long v = prefs.getLong(key, defaultValue);
		return v;
	}

	public static void setFloat(final String key, final float v) {

		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(AppHelper.getCurrentActivity());

		final SharedPreferences.Editor edt = prefs.edit();

		edt.putFloat(key, v);
		edt.commit();
		return;
	}

	public static float getFloat2(final String key, final float defaultValue) {
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(AppHelper.getCurrentActivity());

		final float v = prefs.getFloat(key, defaultValue);
		return v;
	}
	
	/**
	 * Returns true only on the first call ever; the flag is saved as false at once, so a second
	 * call in the same run returns false.
	 */
	public static boolean isFirstRun(){
		final String first="run_first_time";
		boolean fistRun=getBoolean2(first, true);
		if (fistRun){
			setBoolean(first, false);
		}
		return fistRun;
	}

	/**
	 * Removes the key and commits synchronously; a missing key is not an error.
	 */
	public static void remove(final String key) {
		final SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(AppHelper.getCurrentActivity());
		final SharedPreferences.Editor edit = preferences.edit();
		edit.remove(key);
		edit.commit();
	}
}
