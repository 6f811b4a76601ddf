/*
 * Acts only on a tab's first selection: it switches the RWTGridAdapter to paginated mode and then
 * loads a fixed category page. This is the same setPaginated-then-reload order that
 * SurroundingsTabFactory uses.
 */
package com.jalletia.cfsy;

import android.view.View;

import com.jalletia.topic.website.RWTTopicGridActivity;
import com.jalletia.util.MyTabHost;

class NewbieTabSelectListener implements MyTabHost.TabSelectListener {
	final TopicTypeActivity topicActivity;

	NewbieTabSelectListener(TopicTypeActivity topicActivity) {
		this.topicActivity = topicActivity;
	}

	@Override
	public void onTabSelected(View v, int pos, boolean init) {
		if (init) {
			final RWTTopicGridActivity.RWTGridAdapter grid = (RWTTopicGridActivity.RWTGridAdapter) v;
			grid.setPaginated(true);
			grid.reload("http://cfm.appgame.com/category/gong-lue-hui-zong/xin-shou");
		}
	}
}
