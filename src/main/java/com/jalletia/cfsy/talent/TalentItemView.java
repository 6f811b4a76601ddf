/*
 * Shows one talent's description as a full-size local topic page. TalentInfo holds the icon, name,
 * type and content read from a talent row, either into a new object (fromCursor) or by looking up
 * a name (queryByName). bindIcon draws the name and type next to the icon. The view's loader takes
 * its content from the info field, which bindInfo sets before it asks the loader to reload.
 */
package com.jalletia.cfsy.talent;

import android.content.Context;
import android.database.Cursor;

import com.jalletia.cfsy.R;
import com.jalletia.game_about.IconView;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicPageLoader;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;

public class TalentItemView extends MyLinearLayout
{
	public static class TalentInfo
	{
		public String name;
		public String type;
		public String content;
		
		int icon;

		public static void readFromCursor(TalentInfo info, Cursor cursor)
		{
			info.icon = MyDBManager.getInt(cursor, "icon");
			info.name = MyDBManager.getString(cursor, "name");
			// The content is escaped once, here, so the loader and the page only ever get the
			// escaped text.
			info.content = TopicContentActivity.escapeHref(MyDBManager.getString(cursor, "info"));
			info.type = MyDBManager.getString(cursor, "type");
		}

		public static TalentInfo fromCursor(Cursor cursor)
		{
			TalentInfo info = new TalentInfo();
			
			readFromCursor(info, cursor);
			
			return info;
		}
		
		public static TalentInfo queryByName(String name)
		{
			TalentInfo info = new TalentInfo();
			
			// If no row matches, the returned info keeps null strings and icon 0, because the
			// callback never runs.
			String sql = String.format("select * from talent where name = %s", MyDBManager.quote(name));
			
			MyDBManager.query(sql, new TalentInfoCursorCallback(info));
			
			return info;
		}
		
		public String getKey()
		{
			// The comment key for this talent: the name "X" gives "talent_X". The prefix keeps
			// talent keys apart from tool keys that share a name.
			return "talent_" + name;
		}
		
		public static void bindIcon(IconView view, TalentInfo info)
		{
			IconView.IconAttr name_attr = new IconView.IconAttr();
			name_attr.setValueStyle(info.name, "#FFFFF68F", R.dimen.sp16);

			IconView.IconAttr value_attr = new IconView.IconAttr();
			value_attr.setValueStyle(info.type, "#FFFFFFFF", R.dimen.sp16);

			view.setIconAndAttrs(info.icon, 0, name_attr, value_attr);
		}

	}
	
	/**
	 * The loader reads owner.info at load time, so bindInfo must set info before it calls
	 * reload.
	 */
	TopicPageLoader topicView = new TalentTopicLoader(this,  getContext());
	
	public TalentItemView(Context context) 
	{
		super(context);
		
		topicView.setLocalMode(true);
		
		AppUtils.addFillView(this, topicView);
	}

	TalentInfo info;
	
	public void bindInfo(TalentInfo info)
	{
		this.info = info;
		// The key is empty because TalentTopicLoader.loadTopic never reads its key; it reads
		// this.info, which was set on the line above.
		topicView.reload("");
	}


}
