/*
 * Acts only on its tab's first selection: it casts the view to SSJJGridAdapter and reloads it from
 * a fixed list page. Pairing this listener with any other view type makes the cast throw.
 */
package com.jalletia.cfsy;

import android.view.View;

import com.jalletia.topic.website.SSJJTopicGridActivity;
import com.jalletia.util.MyTabHost;

class MapTabSelectListener implements MyTabHost.TabSelectListener {
	final TopicTypeActivity topicActivity;

	MapTabSelectListener(TopicTypeActivity topicActivity) {
		this.topicActivity = topicActivity;
	}

	@Override
	public void onTabSelected(View v, int pos, boolean init) {
		if (init) {
			final SSJJTopicGridActivity.SSJJGridAdapter grid = (SSJJTopicGridActivity.SSJJGridAdapter) v;
			grid.reload("http://news.4399.com/gonglue/cfsy/ditu/");
		}
	}
}
