package com.jalletia.video_topic;

/**
 * Refreshes the content first and then the list, both with true.
 */
class RefreshRunnable implements Runnable {
    final VideoTopicContentActivity activity;

    RefreshRunnable(VideoTopicContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshContent(true);
        activity.refreshList(true);
    }
}
