/*
 * Tab listener that acts only on a tab's first selection (init true): it casts the tab view to
 * PagedListParser and loads a fixed guide page into it, and later selections do nothing here.
 */
package com.jalletia.cfsy;

import android.view.View;

import com.jalletia.cfsy.parser.PagedListParser;
import com.jalletia.util.MyTabHost;

class BugTabSelectListener implements MyTabHost.TabSelectListener {
	final TopicTypeActivity topicActivity;

	BugTabSelectListener(TopicTypeActivity topicActivity) {
		this.topicActivity = topicActivity;
	}

	@Override
	public void onTabSelected(View v, int pos, boolean init) {
		if (init) {
			PagedListParser loader = (PagedListParser) v;
			loader.reload("http://www.18183.com/cyhx/gonglue/bug/");
		}
	}
}
