package com.jalletia.topic;

import com.jalletia.util.LoaderHost;

/**
 * Puts the activity in full screen while the loader host shows a web video full screen.
 */
class ContentToggleListener implements LoaderHost.Loader
{
    final TopicContentActivity activity;

    ContentToggleListener(TopicContentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onChanged(boolean fullScreen)
    {
        this.activity.setFullScreen(fullScreen);
    }
}
