/*
 * Runnable that calls refreshPage on the activity's web view when it runs; the webView field is
 * read at run time, so it reaches whatever view the activity holds then.
 */
package com.jalletia.topic;

class ContentRefreshTask implements Runnable
{
    final TopicContentActivity activity;

    ContentRefreshTask(TopicContentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        this.activity.webView.refreshPage();
    }
}
