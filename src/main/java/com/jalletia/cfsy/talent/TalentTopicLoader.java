/*
 * Gives a talent page its topic from memory rather than by loading it: loadTopic ignores key and
 * page and returns the owner's current content.
 */
package com.jalletia.cfsy.talent;

import android.content.Context;

import com.jalletia.topic.TopicData;
import com.jalletia.topic.TopicPageLoader;

class TalentTopicLoader extends TopicPageLoader
{
	final TalentItemView owner;

	TalentTopicLoader(TalentItemView owner, Context context)
	{
		super(context);
		this.owner = owner;
	}

	@Override
	public TopicData.Topic2 loadTopic(String key, int page) throws Exception
	{
		TopicData.Topic2 topic = new TopicData.Topic2();
		
		// Before bindInfo has run, info is null and the page gets empty content.
		topic.content = (owner.info != null) ? owner.info.content : "";

		return topic;
	}
}
