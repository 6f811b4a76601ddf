package com.jalletia.video_topic;

import com.jalletia.util.LoaderHost;

/**
 * Keeps the player page shown whenever its video enters or leaves full screen, whatever isActive says.
 */
class YkRefreshListener implements LoaderHost.Loader {
    final YKVideoTopicContentActivity activity;

    YkRefreshListener(YKVideoTopicContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(boolean isActive) {
        activity.setWebViewEnabled(true);
    }
}
