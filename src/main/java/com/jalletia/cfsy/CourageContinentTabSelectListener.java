/*
 * Listener for a YXBTopicSearchLoader tab that acts only on the first selection: it sets the
 * activity's gameName as the keyword and then loads results for a fixed second keyword. Later
 * selections do nothing here.
 */
package com.jalletia.cfsy;

import android.view.View;

import com.jalletia.topic.website.YXBTopicSearchActivity;
import com.jalletia.util.MyTabHost;

class CourageContinentTabSelectListener implements MyTabHost.TabSelectListener {

	final TopicTypeActivity topicActivity;
	 
	CourageContinentTabSelectListener(TopicTypeActivity topicActivity) {
		this.topicActivity = topicActivity;
	}
	@Override
	public void onTabSelected(View v, int pos, boolean init) {
		if (init) {
			final YXBTopicSearchActivity.YXBTopicSearchLoader loader = (YXBTopicSearchActivity.YXBTopicSearchLoader) v;
			loader.setKeyword(topicActivity.gameName);
			loader.loadKeyword("勇气大陆");
		}
	}
}
