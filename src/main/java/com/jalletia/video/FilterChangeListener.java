/*
 * Turns the filter menu's selections into aipai URL segments on the search bar, then reruns the
 * search. Each call first resets the time limit, tag and sort order to their defaults, so any
 * option missing from the list falls back to its default.
 */
package com.jalletia.video;

import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyMenu;

import java.util.ArrayList;

class FilterChangeListener implements MyMenu.MenuSelectListener {
	final VideoSearchBar owner;

	FilterChangeListener(VideoSearchBar owner) {
		this.owner = owner;
	}

	@Override
	public void onMenuSelected(TextView txtMenu,
			ArrayList<AppUtils.FilterOption> options) {
		owner.timeLimit = "";
		owner.explainedTag = "";
		owner.sortOrder = "sort-new";
		for (AppUtils.FilterOption option : options) {
			// Time labels map to day, week or month limits. An unmatched value keeps the empty
			// limit, which search leaves out of the URL.
			if (option.key.equals("time")) {
				if (option.value.equals("24小时")) {
					owner.timeLimit = "timeLimit-day";
				} else if (option.value.equals("本周")) {
					owner.timeLimit = "timeLimit-week";
				} else if (option.value.equals("本月")) {
					owner.timeLimit = "timeLimit-month";
				}
			} else if (option.key.equals("type")) {
				// Type labels select relevance, click count or recommended ordering; any other
				// value keeps sort-new.
				if (option.value.equals("最匹配")) {
					owner.sortOrder = "sort-relat";
				} else if (option.value.equals("最热")) {
					owner.sortOrder = "sort-click";
				} else if (option.value.equals("精品")) {
					owner.sortOrder = "sort-recom";
				}
			} else if (option.key.equals("explained")) {
				// An option keyed "explained" passes its raw value through, and search appends it
				// to the keyword.
				owner.explainedTag = option.value;
			}
		}
		owner.search();

	}
}
