/*
 * Has a choice container build its choices and video list the first time its tab is touched, so
 * that work waits until the tab is first selected.
 */
package com.jalletia.cfsy;

import android.view.View;

import com.jalletia.cfsy.typechoice.YoukuTypeChoiceView;
import com.jalletia.util.MyTabHost;

class VideoChoiceOpener implements MyTabHost.TabSelectListener {

    final VideoTypeActivity activity;

    VideoChoiceOpener(VideoTypeActivity videoTypeActivity) {
        activity = videoTypeActivity;
    }

    @Override
    public void onTabSelected(View contentView, int index, boolean isFirstTouch) {
        if (isFirstTouch) {
            YoukuTypeChoiceView container = (YoukuTypeChoiceView) contentView;
            // loadChoices adds a new list each time it runs, so calling it only on the first touch
            // avoids duplicate content.
            container.loadChoices();
        }
    }

}
