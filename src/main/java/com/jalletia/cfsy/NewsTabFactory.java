/*
 * Each getView call creates a DYSYTopicListAdapter bound to the owning TopicTypeActivity, starts
 * loading a fixed news index page, and returns the adapter itself as the tab view.
 */
package com.jalletia.cfsy;

import android.view.View;

import com.jalletia.topic.website.DYSYTopicListActivity;
import com.jalletia.util.TabBarView;

class NewsTabFactory implements TabBarView.TabContentProvider {
	final TopicTypeActivity topicActivity;

	NewsTabFactory(TopicTypeActivity topicActivity) {
		this.topicActivity = topicActivity;
	}

	@Override
	public View getView() {
		DYSYTopicListActivity.DYSYTopicListAdapter tla = new DYSYTopicListActivity.DYSYTopicListAdapter(topicActivity);
		tla.reload("http://www.diyiyou.com/cf/zixun/index.html");
		return tla;
	}
}
