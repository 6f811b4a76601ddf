/*
 * Topic loader whose loadTopic does no fetching. It ignores url and page and returns a topic whose
 * content is the owner's selected weapon text, or an empty string when no weapon is selected yet.
 */
package com.jalletia.cfsy.weapon;

import android.content.Context;

import com.jalletia.topic.TopicData;
import com.jalletia.topic.TopicPageLoader;

class WeaponCommentProvider extends TopicPageLoader{

	final WeaponDetailView owner;
	
	WeaponCommentProvider(WeaponDetailView owner, Context context){
		super(context);
		
		this.owner = owner;
	}
	
	@Override
	public TopicData.Topic2 loadTopic(String url, int page) throws Exception{
		TopicData.Topic2 topic = new TopicData.Topic2();
		topic.content = (owner.selectedInfo != null) ? owner.selectedInfo.info : "";
		return topic;
}
}
