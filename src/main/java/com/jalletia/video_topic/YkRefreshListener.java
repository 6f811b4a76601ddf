package com.jalletia.video_topic;

import com.jalletia.util.LoaderHost;

/**
 * Refreshes the activity content whenever a load result arrives, whatever isActive says.
 */
class YkRefreshListener implements LoaderHost.Loader {
    final YKVideoTopicContentActivity activity;

    YkRefreshListener(YKVideoTopicContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean isActive) {
        activity.refreshContent(true);
    }
}
