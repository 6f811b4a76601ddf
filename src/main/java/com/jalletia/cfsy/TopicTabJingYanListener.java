/*
 * Loads a fixed web page of topics into a tab's list the first time the tab is touched, and later
 * selections do nothing here.
 */
package com.jalletia.cfsy;

import android.view.View;

import com.jalletia.topic.website.YXGTopicListActivity;
import com.jalletia.util.MyTabHost;

//经验
class TopicTabJingYanListener implements MyTabHost.TabSelectListener {

    final TopicTypeActivity activity;

    TopicTabJingYanListener(TopicTypeActivity topicTypeActivity) {
        activity = topicTypeActivity;
    }

    @Override
    public void onTabSelected(View contentView, int index, boolean isFirstTouch) {
        if (isFirstTouch) {
            // The content view is cast directly, so the tab must host this loader type.
            YXGTopicListActivity.YXGTopicListLoader adapter = (YXGTopicListActivity.YXGTopicListLoader) contentView;
            adapter.reload("http://www.gamedog.cn/cyhx/jingyan.html");
        }
    }

}
