package com.jalletia.video_topic;

/**
 * Shows the player page first and then the comments again.
 */
class RefreshRunnable implements Runnable {
    final VideoTopicContentActivity activity;

    RefreshRunnable(VideoTopicContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setWebViewEnabled(true);
        activity.setCommentEnabled(true);
    }
}
