/*
 * Shows one tool's description as a full-size local topic page. ToolInfo holds the icon, name,
 * type and content read from a tool row, either into a new object (fromCursor) or by looking up a
 * name (queryByName). bindIcon draws the name and type next to the icon. The view's loader takes
 * its content from the info field, which bindInfo sets before it asks the loader to reload.
 */
package com.jalletia.cfsy.tool;

import android.content.Context;
import android.database.Cursor;

import com.jalletia.cfsy.R;
import com.jalletia.game_about.IconView;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicPageLoader;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;

public class ToolItemView extends MyLinearLayout
{
	public static class ToolInfo
	{
		public String name;
		public String type;
		public String content;
		
		int icon;

		public static void readFromCursor(ToolInfo info, Cursor cursor)
		{
			info.icon = MyDBManager.getInt(cursor, "icon");
			info.name = MyDBManager.getString(cursor, "name");
			// The content is escaped once, here, so the loader and the page only get the escaped
			// text.
			info.content = TopicContentActivity.escapeHref(MyDBManager.getString(cursor, "info"));
			info.type = MyDBManager.getString(cursor, "type");
		}

		public static ToolInfo fromCursor(Cursor cursor)
		{
			ToolInfo info = new ToolInfo();
			
			readFromCursor(info, cursor);
			
			return info;
		}
		
		public static ToolInfo queryByName(String name)
		{
			ToolInfo info = new ToolInfo();
			
			String sql = String.format("select * from tool where name = %s", MyDBManager.quote(name));
			
			// If no row matches, the returned info keeps null strings and icon 0, because the
			// callback never runs.
			MyDBManager.query(sql, new ToolInfoCursorCallback(info));
			
			return info;
		}
		
		public String getKey()
		{
			// The comment key for this tool: the name "X" gives "tool_X". The prefix keeps tool
			// keys apart from talent keys that share a name.
			return "tool_" + name;
		}
		
		public static void bindIcon(IconView view, ToolInfo info)
		{
			IconView.IconAttr name_attr = new IconView.IconAttr();
			name_attr.setValueStyle(info.name, "#FFFFF68F", R.dimen.sp16);

			IconView.IconAttr value_attr = new IconView.IconAttr();
			value_attr.setValueStyle(info.type, "#FFFFFFFF", R.dimen.sp16);

			view.setIconAndAttrs(info.icon, 0, name_attr, value_attr);
		}

	}
	
	/**
	 * The loader reads owner.info when it loads, so info must be set before reload.
	 */
	TopicPageLoader topicView = new ToolTopicLoader(this,  getContext());
	
	public ToolItemView(Context context) 
	{
		super(context);
		
		topicView.setLocalMode(true);
		
		AppUtils.addFillView(this, topicView);
	}

	ToolInfo info;
	
	public void bindInfo(ToolInfo info)
	{
		this.info = info;
		// The key is empty because ToolTopicLoader.loadTopic never reads its key; it reads
		// this.info, which was set just before.
		topicView.reload("");
	}


}
