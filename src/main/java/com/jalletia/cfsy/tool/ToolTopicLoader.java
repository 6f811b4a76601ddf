/*
 * Gives a tool page its topic from memory: loadTopic ignores key and page and returns the owner's
 * current content.
 */
package com.jalletia.cfsy.tool;

import android.content.Context;

import com.jalletia.topic.TopicData;
import com.jalletia.topic.TopicPageLoader;

class ToolTopicLoader extends TopicPageLoader
{
	final ToolItemView owner;

	ToolTopicLoader(ToolItemView owner, Context context)
	{
		super(context);
		this.owner = owner;
	}

	@Override
	public TopicData.Topic2 loadTopic(String key, int page) throws Exception
	{
		TopicData.Topic2 topic = new TopicData.Topic2();
		
		// Before bindInfo has run, info is null and the page shows empty content.
		topic.content = (owner.info != null) ? owner.info.content : "";

		return topic;
	}
}
