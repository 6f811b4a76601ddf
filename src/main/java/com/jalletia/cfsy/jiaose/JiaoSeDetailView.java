package com.jalletia.cfsy.jiaose;

import android.content.Context;
import android.database.Cursor;

import com.jalletia.cfsy.R;
import com.jalletia.game_about.IconView;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicPageLoader;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyLinearLayout;

/**
 * Shows one item's stored description as a locally loaded topic page, and defines the item record
 * with its database helpers. bind stores the item and reloads the page, and the loader reads the
 * item back from this view. The item helpers fill records from cursor rows, look one up by name,
 * and style an icon view from a record.
 */
public class JiaoSeDetailView extends MyLinearLayout {

	/**
	 * Read by JiaoSeContentLoader; it stays null until bind runs.
	 */
	JiaoSeItem item;

	/**
	 * Created during field initialization, before the constructor body, so the loader holds this
	 * view while item is still null.
	 */
	TopicPageLoader content = new JiaoSeContentLoader(this, getContext());

	public JiaoSeDetailView(Context context) {
		super(context);
		content.setLocalMode(true);
		addView(content, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void bind(JiaoSeItem item) {
		this.item = item;
		// This loader ignores the url, so an empty string is enough to trigger a reload.
		content.reload("");
	}

	public static class JiaoSeItem {
		int icon;

		public String name;
		public String info;
		public String type;

		public String cacheKey() {
			// The key is the name with a fixed prefix, so items with the same name share a key.
			return "jiaose_" + name;
		}

		public static void fillFromCursor(JiaoSeItem item, Cursor c) {
			item.icon = MyDBManager.getInt(c, "icon");
			item.name = MyDBManager.getString(c, "name");
			// Links in the description are rewritten by escapeHref before the text is stored.
			item.info = TopicContentActivity.escapeHref(MyDBManager.getString(c,
					"info"));
			item.type = MyDBManager.getString(c, "type");
		}

		public static void bindIconView(IconView iconView, JiaoSeItem item) {
			IconView.IconAttr nameAttr = new IconView.IconAttr();
			nameAttr.setValueStyle(item.name, "#FFFFF68F", R.dimen.sp16);

			IconView.IconAttr valueAttr = new IconView.IconAttr();
			valueAttr.setValueStyle(item.type, "#FFFFFFFF", R.dimen.sp16);

			// 0: no background behind the icon.
			iconView.setIconAndAttrs(item.icon, 0, nameAttr, valueAttr);
		}

		public static JiaoSeItem fromCursor(Cursor c) {
			JiaoSeItem item = new JiaoSeItem();
			fillFromCursor(item, c);
			return item;
		}

		public static JiaoSeItem queryByName(String name) {
			JiaoSeItem single = new JiaoSeItem();
			ItemCursorFiller filler = new ItemCursorFiller(single);
			// The name goes through MyDBManager.quote before it is placed into the SQL.
			String sql = String.format("select * from jiaose where name = %s",
					MyDBManager.quote(name));
			MyDBManager.query(sql, filler);
			// If no row matches, the returned item still exists but keeps null fields and icon 0.
			return single;
		}

	}
}
