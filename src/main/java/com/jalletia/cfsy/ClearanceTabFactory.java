/*
 * Supplies the content of one TabBarView tab: each getView call builds a new CenteredTopicGridView
 * on the owning TopicTypeActivity and starts loading a fixed list page before returning it.
 */
package com.jalletia.cfsy;

import android.view.View;

import com.jalletia.topic.website.YXGTopicGridActivity;
import com.jalletia.util.TabBarView;

class ClearanceTabFactory implements TabBarView.TabContentProvider {
	final TopicTypeActivity topicActivity;

	ClearanceTabFactory(TopicTypeActivity topicActivity) {
		this.topicActivity = topicActivity;
	}

	@Override
	public View getView() {
		final YXGTopicGridActivity.YXGTopicGridLoader loader = new CenteredTopicGridView(this,topicActivity);
		loader.reload("http://www.gamedog.cn/cyhx/list_33550_1.html");
		return loader;
	}
}
