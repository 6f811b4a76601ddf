/*
 * Reads app entries from online config values and builds views for them. loadAppList parses a JSON
 * array of objects with name, icon and url into an AppInfoList, optionally dropping the entry
 * whose name equals this app's name. AppInfoGroupView and AppRecommendGroup show each entry as a
 * clickable row whose icon is always loaded by URL, while ChatAppGroupView rows fall back to a
 * drawable when the icon is empty. loadNewestApp builds a single entry from a separate config
 * object only when its version differs from the running one.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.base.AppHelper;
import com.jalletia.options.OptionsGroup;
import com.jalletia.umeng.UmengConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppRecommend { 
	public static class AppInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		public String name;
		public String icon;
		public String url;
		/**
		 * Fallback drawable, used only by ChatAppItemView when icon is empty; loadNewestApp
		 * replaces it with the launcher icon.
		 */
		int iconRes=R.drawable.umeng_comm_not_found;
	}
	public static class AppInfoList{
		public ArrayList<AppInfo> apps=new ArrayList<AppInfo>();
		public void addApp(String name,String icon,String url){
			AppInfo app=new AppInfo();
			apps.add(app);
			app.name=name;
			app.icon=icon;
			app.url=url;
		}
		
		/**
		 * Picks a random start index and takes up to max consecutive entries, wrapping past the
		 * end, so no entry repeats. Example: 5 apps, start 3, max 3 gives indices 3, 4, 0. The
		 * list must be non-empty, because nextInt(0) throws IllegalArgumentException, and a max of
		 * zero or less returns an empty list.
		 */
		public ArrayList<AppInfo> randomApps(int max){
			ArrayList<AppInfo> recommends=new ArrayList<AppRecommend.AppInfo>();
			Random r=new Random(System.currentTimeMillis());
			int beginInd=r.nextInt(apps.size());
			int totalCount=apps.size();
			max=Math.min(max, totalCount);
			for(int i=0;i<max;i++){
				int selectedInd=(beginInd+i)%totalCount;
				recommends.add(apps.get(selectedInd));
			}
			com.umeng.analytics.f.e(true);
			return recommends;
		}
	}
	
	/**
	 * The config value defaults to an empty string, which fails to parse, so the list comes back
	 * empty. A missing key or a non-object element throws JSONException at that element, and
	 * entries added before it stay in the returned list.
	 */
	public static AppInfoList loadAppList(String key,boolean excludeSelf) {
		AppInfoList list=new AppInfoList();
		String ownName=AppUtils.getAppName();
		String value=AppHelper.getOnlineConfig(key, "");
		try {
			JSONArray recommends=new JSONArray(value);
			for(int i=0,n=recommends.length();i<n;i++){
				JSONObject app=recommends.getJSONObject(i);
				String name=app.getString("name");
				// Exact, case-sensitive match against the app name, so only an identical name is
				// skipped.
				if(excludeSelf&&name.equals(ownName)){
					continue;
				}
				String icon=app.getString("icon");
				String url=app.getString("url");
				list.addApp(name,icon,url);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	} 
	
	public static class AppInfoItemView extends MyLinearLayout {
		TextView nameView;
		ImageView iconView;
		public AppInfoItemView(Context context) {
			super(context);
			inflateLayout(R.layout.app_info_group_item_view);
			setOrientation(HORIZONTAL);
			setGravity(Gravity.CENTER_VERTICAL);
			setBackgroundResource(R.drawable.s_btn_pressed_transplant);
			nameView=(TextView)findViewById(R.id.name);
			iconView=(ImageView)findViewById(R.id.icon);
		}
		
		public void bind(ImageLoader imageLoader,AppInfo app){
			nameView.setText(app.name);
			imageLoader.display(iconView, app.icon);
		}
	}
	
	public static class AppInfoGroupView extends MyLinearLayout {
		
		/**
		 * One loader per group view is shared by all its rows.
		 */
		ImageLoader imageLoader=new ImageLoader(R.drawable.umeng_comm_not_found);
		public AppInfoGroupView(Context context) {
			super(context);
		}
		
		/**
		 * Rows are appended, not replaced, so a second call adds a second set. One LayoutParams
		 * object (dp60 high, normal_spacing margins on every side) serves all rows.
		 */
		public void setApps(ArrayList<AppInfo> recommends) {
			int margin=AppUtils.getDimen(R.dimen.normal_spacing);
			int appItemHeight=AppUtils.getDimen(R.dimen.dp60);
			LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT, appItemHeight);
			params.setMargins(margin, margin, margin, margin);
			for (AppInfo app : recommends) {
				AppInfoItemView itemView=new AppInfoItemView(getContext());
				itemView.bind(imageLoader, app);
				itemView.setOnClickListener(new AppClickListener(this, app));
				addView(itemView, params);
			}
		}
	}

	public static class AppRecommendGroup extends OptionsGroup {
		public AppRecommendGroup(Context context) {
			super(context);
			setTitle("精品应用");
		}

		/**
		 * Each call adds a new group view holding every entry of list.apps, in stored order.
		 */
		public void addAppGroup(AppInfoList list) {
			AppInfoGroupView groupView=new AppInfoGroupView(getContext());
			groupView.setApps(list.apps);
			addView(groupView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	public static class ChatAppItemView extends MyLinearLayout {
		TextView nameView;
		/**
		 * Holds the bound entry; stays null until bind runs.
		 */
		AppInfo app=null;
		ImageView iconView;
		public ChatAppItemView(Context context) {
			super(context);
			inflateLayout(R.layout.chat_app_list_item_view);
			setOrientation(HORIZONTAL);
			setGravity(Gravity.CENTER_VERTICAL);
			nameView=(TextView)findViewById(R.id.name);
			iconView=(ImageView)findViewById(R.id.icon);
			setOnClickListener(new ChatAppClickListener(this));
		}
		
		public void bind(ImageLoader imageLoader,AppInfo app){
			this.app=app;
			nameView.setText(app.name);
			// An empty icon URL sets iconRes as the view background; otherwise the image is loaded
			// by URL. Entries from loadNewestApp have a null icon, so they show the launcher
			// drawable.
			if(StringUtils.isEmpty(app.icon)){
				iconView.setBackgroundResource(app.iconRes);
			}
			else{
				imageLoader.display(iconView, app.icon);
			}
		}
	}
	
	/**
	 * An absent config value (default null) counts as shielded. Otherwise this is a substring
	 * test: value "a,b" with channel "a" returns true.
	 */
	public static boolean isAppListShielded() {
		String value=AppHelper.getOnlineConfig("shield_my_app_list", null);
		if(value==null){
			return true;
		}
		else{
			return value.contains(AppUtils.getMetaData("UMENG_CHANNEL"));
		}
	}

	public static class ChatAppGroupView extends MyLinearLayout {
		
		ImageLoader imageLoader=new ImageLoader(R.drawable.umeng_comm_not_found);
		public ChatAppGroupView(Context context) {
			super(context);
		}
		
		public void setApps(ArrayList<AppInfo> recommends) {
			for (int ind=0;ind<recommends.size();ind++) {
				AppInfo app=recommends.get(ind);
				addApp(app);
			}
		}

		public void addApp(AppInfo app) {
			int height=AppUtils.getDimen(R.dimen.dp50);
			ChatAppItemView itemView=new ChatAppItemView(getContext());
			itemView.setBackgroundResource(R.drawable.option_bg_selector);
			itemView.bind(imageLoader, app);
			addView(itemView, LayoutParams.MATCH_PARENT, height);
		}
	}
	
	/**
	 * Returns null when the config is empty or invalid, lacks version or url, or its version
	 * equals getVersionName. The comparison is by string, so any different version, older or
	 * newer, yields an entry: config "2.1" against running "2.0" gives an entry whose name is
	 * built from "2.1".
	 */
	public static AppInfo loadNewestApp(){
		AppInfo newestApp=null;
		String value=AppHelper.getOnlineConfig("chat_my_newest_app", "");
		try {
			JSONObject app=new JSONObject(value);
			String version=app.getString("version");
			if(!version.equals(AppUtils.getVersionName())){
				newestApp=new AppInfo();
				newestApp.url=app.getString("url");
				newestApp.name=String.format("软件最新版本：%s", version);
				newestApp.iconRes=R.drawable.ic_launcher;
				newestApp.icon=null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return newestApp;
	}
	
	public static AppRecommendGroup getRecommend(Context context) {
		// Always null; no group is built here.
		return null;
	}
}
