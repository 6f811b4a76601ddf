/*
 * Refreshes the selected tab's page on every tab event, checked or not; the tab view passed in
 * must be a VideoTabView or the cast fails.
 */
package com.jalletia.video_topic;

import android.view.View;

import com.jalletia.util.MyTabHost;
import com.jalletia.video.VideoTabView;

class TabViewRefreshListener implements MyTabHost.TabSelectListener {
    final SKVideoTypeActivity activity;

    TabViewRefreshListener(SKVideoTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(View v, int tabIndex, boolean isChecked) {
        ((VideoTabView) v).refresh();
    }
}
