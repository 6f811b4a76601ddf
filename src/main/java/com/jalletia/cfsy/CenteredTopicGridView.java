/*
 * Grid loader whose item setup matches its parent's, except that each item's title text is
 * centred.
 */
package com.jalletia.cfsy;

import android.content.Context;
import android.view.Gravity;

import com.jalletia.topic.website.YXGTopicGridActivity;
import com.jalletia.video_topic.ImageTextLoader;

class CenteredTopicGridView extends YXGTopicGridActivity.YXGTopicGridLoader {
	final ClearanceTabFactory parentFactory;
	CenteredTopicGridView(ClearanceTabFactory parentFactory, Context context) {
		super(context);
		this.parentFactory = parentFactory;
	}
	@Override
	public void initItemView(ImageTextLoader.ItemView v) {
		// The base setup runs first, so the centred gravity replaces whatever alignment it
		// applied.
		super.initItemView(v);
		v.getTitle().setGravity(Gravity.CENTER);
	}
}
