package com.jalletia.topic;

import com.jalletia.util.LoaderHost;

/**
 * Passes save toggles from the loader host on to the activity.
 */
class ContentToggleListener implements LoaderHost.Loader
{
    final TopicContentActivity activity;

    ContentToggleListener(TopicContentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onChanged(boolean saved)
    {
        this.activity.onSaveChanged(saved);
    }
}
