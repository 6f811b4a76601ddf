/*
 * Fills a tab with a paginated grid of topics from a fixed subcategory page, loading it only when
 * the tab is first touched.
 */
package com.jalletia.cfsy;

import android.view.View;

import com.jalletia.topic.website.RWTTopicGridActivity;
import com.jalletia.util.MyTabHost;

//玩法攻略
class TopicTabWanFaListener implements MyTabHost.TabSelectListener {

    final TopicTypeActivity activity;

    TopicTabWanFaListener(TopicTypeActivity topicTypeActivity) {
        activity = topicTypeActivity;
    }

    @Override
    public void onTabSelected(View contentView, int index, boolean isFirstTouch) {
        if (isFirstTouch) {
            RWTTopicGridActivity.RWTGridAdapter adapter = (RWTTopicGridActivity.RWTGridAdapter) contentView;
            // Pagination is set before the single reload call this listener makes.
            adapter.setPaginated(true);
            adapter.reload("http://cfm.appgame.com/category/gong-lue-hui-zong/wan-fa-gong-lue");
        }
    }

}
