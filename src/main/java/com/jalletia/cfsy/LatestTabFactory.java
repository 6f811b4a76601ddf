package com.jalletia.cfsy;

import android.view.View;

import com.jalletia.util.TabBarView;

/**
 * Builds the "心得" tab from the activity's main tab host.
 */
class LatestTabFactory implements TabBarView.TabContentProvider {
	final TopicTypeActivity topicActivity;

	LatestTabFactory(TopicTypeActivity topicActivity) {
		this.topicActivity = topicActivity;
	}

	@Override
	public View getView() {
		// A new host is created each time getView is called.
		return topicActivity.createMainTabHost();
	}
}
