/*
 * Shows one weapon's description through a topic loader in local mode, and defines WeaponInfo, the
 * record read from the weapon table. showWeapon stores the record and then reloads the loader. Its
 * WeaponCommentProvider reads selectedInfo back during that load, so the record must be set before
 * reload runs. WeaponInfo is filled either from a cursor row or by a lookup by name.
 */
package com.jalletia.cfsy.weapon;

import android.content.Context;
import android.database.Cursor;

import com.jalletia.cfsy.R;
import com.jalletia.game_about.IconView;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicPageLoader;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;

public class WeaponDetailView extends MyLinearLayout{

	WeaponInfo selectedInfo;
	/**
	 * A field initializer runs before the constructor body, so the loader already exists when
	 * setLocalMode and addView use it.
	 */
	TopicPageLoader detailView = new WeaponCommentProvider(this, getContext());
	
	public WeaponDetailView(Context context) {
		super(context);
		
		detailView.setLocalMode(true);
		addView(detailView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}
	
	public void showWeapon(WeaponInfo info){
		selectedInfo = info;
		// The URL is ignored, because WeaponCommentProvider builds the topic from selectedInfo
		// alone.
		detailView.reload("");
	}
	
	public static class WeaponInfo{
		public String name;
		public String type;
		public String info;
		int iconRes;
		
		public static void fillFromCursor(WeaponInfo info, Cursor cursor){
			info.iconRes = MyDBManager.getInt(cursor, "icon");
			info.name = MyDBManager.getString(cursor, "name");			
			// The info column passes through escapeHref before it is stored, so the loader
			// receives the escaped text.
			info.info = TopicContentActivity.escapeHref(MyDBManager.getString(cursor, "info"));
			info.type = MyDBManager.getString(cursor, "type");
		}
		
		public static WeaponInfo fromCursor(Cursor cursor){
			WeaponInfo info = new WeaponInfo();
			fillFromCursor(info, cursor);
			return info;
		}
		
		public static WeaponInfo loadByName(String name){
			WeaponInfo info = new WeaponInfo();
			// MyDBManager.quote wraps the name for the SQL literal. Each row the callback sees
			// overwrites the same record. If no row matches, the fields keep their defaults: null
			// strings and an iconRes of 0.
			String sql = String.format("select * from weapon where name = %s", MyDBManager.quote(name));
			MyDBManager.query(sql, new WeaponInfoCursorCallback(info));
			return info;
		}
		
		public String getCacheKey(){
			return "weapon_" + name;
		}
		
		public static void bindIconView(IconView view, WeaponInfo info){

			IconView.IconAttr nameAttr = new IconView.IconAttr();
			nameAttr.setValueStyle(info.name, "#FFFFF68F", R.dimen.sp16);			
			IconView.IconAttr typeAttr = new IconView.IconAttr();
			typeAttr.setValueStyle(info.type, "#FFFFFFFF", R.dimen.sp16);
			// The name line is drawn in a yellow tint and the type line in white, both at sp16.
			// The 0 is passed unchanged as the second icon argument.
			view.setIconAndAttrs(info.iconRes, 0, nameAttr, typeAttr);
		}
	}
	
}
