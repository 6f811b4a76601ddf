/*
 * Delegates to createGuideTabHost, so each getView call returns a new tab host of guide grids, one
 * per game mode.
 */
package com.jalletia.cfsy;

import android.view.View;

import com.jalletia.util.TabBarView;

class StrategyTabFactory implements TabBarView.TabContentProvider {
	final TopicTypeActivity topicActivity;

	StrategyTabFactory(TopicTypeActivity topicActivity) {
		this.topicActivity = topicActivity;
	}

	@Override
	public View getView() {
		return topicActivity.createGuideTabHost();
	}
}
