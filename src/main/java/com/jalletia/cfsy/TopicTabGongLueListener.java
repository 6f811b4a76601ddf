/*
 * Fills a tab with a paginated grid of topics from a fixed category page. It loads only the first
 * time the tab is touched, and later selections do nothing here.
 */
package com.jalletia.cfsy;

import android.view.View;

import com.jalletia.topic.website.RWTTopicGridActivity;
import com.jalletia.util.MyTabHost;

//攻略汇总
class TopicTabGongLueListener implements MyTabHost.TabSelectListener {

    final TopicTypeActivity activity;

    TopicTabGongLueListener(TopicTypeActivity topicTypeActivity) {
        activity = topicTypeActivity;
    }

    @Override
    public void onTabSelected(View contentView, int index, boolean isFirstTouch) {
        if (isFirstTouch) {
            // The tab's content view must be this grid adapter, since any other view type throws
            // ClassCastException here.
            RWTTopicGridActivity.RWTGridAdapter adapter = (RWTTopicGridActivity.RWTGridAdapter) contentView;
            adapter.setPaginated(true);
            adapter.reload("http://cfm.appgame.com/category/gong-lue-hui-zong");
        }
    }

}
