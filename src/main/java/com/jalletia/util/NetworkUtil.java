/*
 * Answers connectivity questions through ConnectivityManager, taken from the current activity each
 * time. Each check returns false, or -1 for the type, when no NetworkInfo exists.
 */
package com.jalletia.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalletia.base.AppHelper;

public class NetworkUtil {

	/**
	 * Shows the no_network string as a toast on the current activity.
	 */
	public static void showNoNetworkToast() {
		ToastHelper.show(AppHelper.getCurrentActivity(), R.string.no_network);
	}
	
	public static boolean isNetworkAvailable() {
		ConnectivityManager connMgr = (ConnectivityManager) 
				AppHelper.getCurrentActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, which gives false here.
		NetworkInfo info=connMgr.getActiveNetworkInfo();
		if(info!=null){
			return info.isAvailable();
		}
		return false;
	}
	public static boolean isWifiAvailable() {
		ConnectivityManager connMgr = (ConnectivityManager) 
				AppHelper.getCurrentActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Asks about the Wi-Fi network by type, whether or not it is the active one, so this can
		// be true while mobile data carries traffic.
		NetworkInfo info=connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if(info!=null){
			return info.isAvailable();
		}
		return false;
	}

	public static boolean isMobileAvailable() {
		ConnectivityManager connMgr = (ConnectivityManager) 
				AppHelper.getCurrentActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info=connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if(info!=null){
			return info.isAvailable();
		}
		return false;
	}
	/**
	 * Returns a ConnectivityManager TYPE_* constant such as TYPE_WIFI, or -1 when there is no
	 * available active network.
	 */
	public static int getNetworkType() {
		ConnectivityManager connMgr = (ConnectivityManager) 
				AppHelper.getCurrentActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info=connMgr.getActiveNetworkInfo();
		if(info!=null&&info.isAvailable()){
			return info.getType();
		}
		return -1;
	}
}
