package com.jalletia.cfsy;

import com.jalletia.cfsy.typechoice.YoukuTypeChoiceView;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyTabHost;
import com.jalletia.video_topic.SKVideoTypeActivity;

/**
 * Video screen with two tabs, both left out while the online config restricts the app.
 */
public class VideoTypeActivity extends SKVideoTypeActivity {

	@Override
	public void addTabs(MyTabHost.TabBuilder tabData) {
        tabData.addTab(true, "解说",new VideoTypeListView(this, this),new VideoCategoryPopulator(this));
        tabData.addTab(true, "通关",new YoukuTypeChoiceView(this),new VideoChoiceOpener(this));
	}

	@Override
	public String getGameName() {
		// Game name for the base class, read from string resources.
		return AppUtils.getString(R.string.game_name);
	}

}
