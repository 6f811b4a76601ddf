/*
 * Icon-text list whose clicks open videos: an item's data string is either a URL or a search
 * phrase, and the click sends it to the matching screen.
 */
package com.jalletia.cfsy;

import android.content.Context;
import android.view.View;

import com.jalletia.util.IconTextListView;
import com.jalletia.video_topic.SKVideoTopicListActivity;
import com.jalletia.video_topic.VideoTopicLauncher;

class VideoTypeListView extends IconTextListView {

    final VideoTypeActivity activity;

    VideoTypeListView(VideoTypeActivity videoTypeActivity, Context context) {
        super(context);
        activity = videoTypeActivity;
    }

    @Override
    public void onItemClicked(View contentView, int index, IconTextListView.Item item) {
        // The data must be a non-null String: another type throws ClassCastException, and null
        // throws NullPointerException at startsWith.
        String url = (String) item.data;
        if (url.startsWith("http")) {
            VideoTopicLauncher.launch(this.getContext(), item.title, url);
        } else {
            SKVideoTopicListActivity.start(this.getContext(), item.title, url);
        }
    }

}
