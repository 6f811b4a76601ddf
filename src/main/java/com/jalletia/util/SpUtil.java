package com.jalletia.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.jalletia.base.AppHelper;

/**
 * Stores typed values in the default SharedPreferences of the current activity, while strings are
 * delegated to AppHelper. Each call opens the preferences again, so nothing is cached. Writes use
 * commit, so they are written synchronously before the method returns. isFirstRun keeps a
 * persistent flag that turns false after its first call.
 */
public class SpUtil {
	public static void setBoolean(final String key, final boolean v) {

		// Requires AppHelper.getCurrentActivity to return a usable context at call time; the same
		// applies to every getter and setter in this class.
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(AppHelper.getCurrentActivity());

		final SharedPreferences.Editor edt = prefs.edit();

		edt.putBoolean(key, v);
		// commit blocks until the write is stored, so a value read right after this call sees the
		// new value.
		edt.commit();
	}

	public static boolean getBoolean(final String key, final boolean defaultValue) {
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(AppHelper.getCurrentActivity());

		// Reading a key that was stored with a different type throws ClassCastException from
		// SharedPreferences.
		return prefs.getBoolean(key, defaultValue);
	}

	public static String getString(final String key, final String defaultValue) {
		// Strings go through AppHelper rather than the preferences opened in this class.
		return AppHelper.getPreference(key, defaultValue);
	}

	public static void setString(final String key, final String value) {
		AppHelper.savePreference(key, value);
	}

	public static void setInt(final String key, final int v) {

		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(AppHelper.getCurrentActivity());

		final SharedPreferences.Editor edt = prefs.edit();

		edt.putInt(key, v);
		edt.commit();
	}

	public static int getInt(final String key, final int defaultValue) {
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(AppHelper.getCurrentActivity());

		return prefs.getInt(key, defaultValue);
	}

	public static void setLong(final String key, final long v) {

		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(AppHelper.getCurrentActivity());

		final SharedPreferences.Editor edt = prefs.edit();

		edt.putLong(key, v);
		edt.commit();
	}

	public static long getLong(final String key, final long defaultValue) {
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(AppHelper.getCurrentActivity());

		return prefs.getLong(key, defaultValue);
	}

	public static void setFloat(final String key, final float v) {

		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(AppHelper.getCurrentActivity());

		final SharedPreferences.Editor edt = prefs.edit();

		edt.putFloat(key, v);
		edt.commit();
	}

	public static float getFloat(final String key, final float defaultValue) {
		final SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(AppHelper.getCurrentActivity());

		return prefs.getFloat(key, defaultValue);
	}
	
	/**
	 * The first call ever returns true and stores false; every later call returns false until
	 * "run_first_time" is removed, for example through remove.
	 */
	public static boolean isFirstRun(){
		final String first="run_first_time";
		boolean firstRun=getBoolean(first, true);
		if (firstRun){
			setBoolean(first, false);
		}
		return firstRun;
	}

	public static void remove(final String key) {
		final SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(AppHelper.getCurrentActivity());
		final SharedPreferences.Editor edit = preferences.edit();
		edit.remove(key);
		edit.commit();
	}
}
