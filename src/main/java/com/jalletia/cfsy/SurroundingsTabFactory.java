/*
 * Each getView call builds a paginated RWTGridAdapter on the owning activity, starts loading a
 * fixed category page, and returns the grid as the tab content. It is set up like
 * NewbieTabSelectListener's grid, but loads as soon as it is created.
 */
package com.jalletia.cfsy;

import android.view.View;

import com.jalletia.topic.website.RWTTopicGridActivity;
import com.jalletia.util.TabBarView;

class SurroundingsTabFactory implements TabBarView.TabContentProvider {
	final TopicTypeActivity topicActivity;

	SurroundingsTabFactory(TopicTypeActivity topicActivity) {
		this.topicActivity = topicActivity;
	}

	@Override
	public View getView() {
		final RWTTopicGridActivity.RWTGridAdapter grid = new RWTTopicGridActivity.RWTGridAdapter(topicActivity);
		grid.setPaginated(true);
		grid.reload("http://cfm.appgame.com/category/zhou-bian-qu-wen");
		return grid;
	}
}
