/*
 * Serves a topic page from memory instead of the network: the page content is the info text of the
 * owning detail view's item.
 */
package com.jalletia.cfsy.jiaose;

import android.content.Context;

import com.jalletia.topic.TopicData;
import com.jalletia.topic.TopicPageLoader;

class JiaoSeContentLoader extends TopicPageLoader {
	final JiaoSeDetailView owner;

	JiaoSeContentLoader(JiaoSeDetailView jiaoSeDetailView, Context context) {
		super(context);
		owner = jiaoSeDetailView;
	}

	@Override
	public TopicData.Topic2 loadTopic(String url, int loadPos) throws Exception {
		TopicData.Topic2 t = new TopicData.Topic2();
		// Before bind sets an item, this yields an empty page instead of failing; url and loadPos
		// are ignored.
		t.content = owner.item != null ? owner.item.info : "";
		return t;
	}
}
