/*
 * Supplies a tab's content on demand: each getView call builds a new saved-topic list view for the
 * held activity and initializes it before returning it.
 */
package com.jalletia.cfsy;

import android.view.View;

import com.jalletia.topic.SavedTopicListActivity;
import com.jalletia.util.TabBarView;

class SavedTopicListFactory implements TabBarView.TabContentProvider {
	final TopicTypeActivity activity;

	SavedTopicListFactory(TopicTypeActivity topicTypeActivity) {
		activity = topicTypeActivity;
	}

	@Override
	public View getView() {
		SavedTopicListActivity.SavedTopicListView view = new SavedTopicListActivity.SavedTopicListView(activity);
		view.init();
		return view;
	}
}
