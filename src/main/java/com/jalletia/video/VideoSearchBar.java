/*
 * Search box with time and type filter menus whose results load into an embedded AipaiSearchList.
 * Typed text arrives through SearchListener and menu choices through FilterChangeListener. Both
 * write the fields below and then call search, which rebuilds the whole result URL and reloads the
 * list with it.
 */
package com.jalletia.video;

import android.content.Context;

import com.jalletia.util.MyEditText;
import com.jalletia.util.MyMenu;
import com.jalletia.util.MyMenuContainer;
import com.jalletia.util.StringUtils;

import java.util.ArrayList;

public class VideoSearchBar extends MyEditText.SearchEditText {
	public VideoSearchBar(Context context, String titleWithTag,
			ArrayList<MyMenu.MenuItem> extraItems) {
		super(context);
		keyword = titleWithTag;
		aipaiList = new AipaiSearchList(getContext());
		ArrayList<MyMenu.MenuItem> menuItems = new ArrayList<MyMenu.MenuItem>();
		menuItems.add(null);
		MyMenu.MenuItem timeItem = new MyMenu.MenuItem("时间", "time");
		timeItem.addValue("24小时");
		timeItem.addValue("本周");
		timeItem.addValue("本月");
		timeItem.addValue(null);

		menuItems.add(timeItem);
		MyMenu.MenuItem sortItem = new MyMenu.MenuItem("类型", "type");
		sortItem.addValue("最匹配");
		sortItem.addValue("最热");
		sortItem.addValue("精品");
		sortItem.addValue(null);
		menuItems.add(sortItem);

		if (extraItems != null) {
			menuItems.addAll(extraItems);
		}
		MyMenuContainer menuContainer = new MyMenuContainer(getContext());
		// The result list is handed to the menu container together with the listener that maps
		// menu choices to URL segments.
		menuContainer.setupMenu(aipaiList, menuItems, new FilterChangeListener(
				this));
		this.setup("视频搜索", menuContainer, new SearchListener(this));
	}

	AipaiSearchList aipaiList;

	/**
	 * Fixed at construction and always placed first in the search key.
	 */
	String keyword;
	/**
	 * These defaults match the values FilterChangeListener resets to before applying choices.
	 */
	String sortOrder = "sort-new";
	String timeLimit = "";
	String searchText = "";
	String explainedTag = "";

	/**
	 * Keyword, typed text and tag are joined by full-width spaces, each added only when non-empty,
	 * then encoded as one key; the time segment gets its leading underscore only when set.
	 */
	public void search() {
		// Example: keyword K with no text or tag, sortOrder sort-new and timeLimit timeLimit-day
		// gives search_key-K_type-card_sort-new_timeLimit-day_wn-2.html. With an empty limit, that
		// segment and its underscore disappear.
		String url = String.format(
				"http://so.aipai.com/search_key-%s_type-card_%s%s_wn-2.html",
				StringUtils.urlEncode(String.format("%s%s%s", keyword,
						searchText.equals("") ? "" : "　" + searchText,
						explainedTag.equals("") ? "" : "　" + explainedTag)),
				sortOrder, timeLimit.equals("") ? "" : String.format("_%s",
						timeLimit));
		aipaiList.reload(url);
	}
}
