/*
 * Static helpers that all work through one stored Activity, so setCurrentActivity must run before
 * any preference, online-config, version or metadata call, because each of those takes its Context
 * or PackageManager from getCurrentActivity(). Preferences use the default SharedPreferences file.
 * Online values come from f.e. Version and meta-data come from the PackageManager for this
 * package.
 */
package com.jalletia.base;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.umeng.analytics.f;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppHelper {
	//当前Activity
	private static Activity currentActivity;
	public static void setCurrentActivity(Activity activity)
	{
		currentActivity=activity;
	}
	public static Activity getCurrentActivity()
	{
		return currentActivity;
	}
	public static boolean isEmpty(final String str) {
		return str==null || str.length()==0;
	}
	//获取之前通过键名key存储的数据值,若不存在，则返回defValue
	public static String getPreference(String key,String defValue) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppHelper.getCurrentActivity());
		return preferences.getString(key, defValue);
	}
	//判断是否存在key键值
	public static boolean hasPreference(String key)
	{
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppHelper.getCurrentActivity());
		return preferences.contains(key);
	}
	public static void savePreference(String key,String value) {
		//取得editor
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(AppHelper.getCurrentActivity());
		final SharedPreferences.Editor editor = preferences.edit();
	    //存储键值对
		editor.putString(key, value);
		//提交
		editor.commit();
	}
	//获取布尔值
	public static boolean getOnlineConfigBoolean(String key,boolean defaultValue) {
		String value = f.e(AppHelper.getCurrentActivity(), key);
		// An empty result gives defaultValue; any other text counts as true unless it trims to
		// "0". For example, "1" gives true, " 0 " gives false and "" gives defaultValue.
		if (value.length() == 0 ) {
		    return defaultValue;
		} else {
			return !value.trim().equals("0");
		}
	}
	//获取网络配置
	public static String getOnlineConfig(String key,String defaultValue) {
		String value = f.e(AppHelper.getCurrentActivity(),key);
		return (value == null || value.length() == 0)? defaultValue : value;
	}
	public static int getVersionCode()
	{
		// Stays 1 when the package lookup throws NameNotFoundException.
		int code=1;
		try {
			code = AppHelper.getCurrentActivity().getPackageManager().getPackageInfo(AppHelper.getCurrentActivity().getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// ignore
		}
		return code;
	}
	public static String getChannelCode()
	{
		// The two parts are joined with no separator: a channel value "abc" and version code 12
		// give "abc12".
		return AppHelper.getMetaString("UMENG_CHANNEL") + AppHelper.getVersionCode();
	}
	public static String getMetaString(String name)
	{
		return AppHelper.getMetaData().getString(name);
	}
	public static Bundle getMetaData()
	{
		try
		{
			final ApplicationInfo ai = AppHelper.getCurrentActivity().getPackageManager().getApplicationInfo(AppHelper.getCurrentActivity().getPackageName(), PackageManager.GET_META_DATA);
			return ai.metaData;
		}
		catch (PackageManager.NameNotFoundException e1)
		{
			return null;
		}
	}
	//格式化当前时间
	public static String formatCurrentTime(String pattern) {
		// Only null falls back to the default pattern; an empty pattern is passed to
		// SimpleDateFormat unchanged.
		if (pattern == null ) {
			pattern = "yyyy/MM/dd HH:mm:ss";
		}
		// A new formatter is built on each call, using the default locale and time zone.
		final SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(new Date()); 
	}
}
