/*
 * Searches with the activity's typeKeyword when a tab becomes checked; unchecking does nothing.
 * The keyword is read at selection time, so later changes to it are used.
 */
package com.jalletia.video_topic;

import android.view.View;

import com.jalletia.util.MyTabHost;

class TypeTabSelectListener implements MyTabHost.TabSelectListener {
    final SKVideoTypeActivity activity;
    private final SKVideoTopicListActivity.SearchResultLoader resultLoader;

    TypeTabSelectListener(SKVideoTypeActivity activity, SKVideoTopicListActivity.SearchResultLoader resultLoader) {
        this.activity = activity;
        this.resultLoader = resultLoader;
    }

    @Override
    public void onTabSelected(View v, int tabIndex, boolean isChecked) {
        if (isChecked) {
            resultLoader.search(activity.typeKeyword);
        }
    }
}
