/*
 * Listener whose page is given at construction: on a tab's first selection only, it reloads the
 * YXGTopicGridLoader view from that page. Because url is final, each listener serves exactly one
 * page.
 */
package com.jalletia.cfsy;

import android.view.View;

import com.jalletia.topic.website.YXGTopicGridActivity;
import com.jalletia.util.MyTabHost;

class UrlTabSelectListener implements MyTabHost.TabSelectListener {
	final TopicTypeActivity topicActivity;

	private final String url;

	UrlTabSelectListener(TopicTypeActivity topicActivity, String urlIndex) {
		this.topicActivity = topicActivity;
		this.url = urlIndex;
	}

	@Override
	public void onTabSelected(View v, int pos, boolean init) {
		if (init) {
			final YXGTopicGridActivity.YXGTopicGridLoader grid = (YXGTopicGridActivity.YXGTopicGridLoader) v;
			grid.reload(url);
		}
	}
}
