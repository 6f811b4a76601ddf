package com.jalletia.topic;

import com.jalletia.util.MyWebView;

/**
 * Links of a local topic: its content is href-escaped, so every link is consumed and nothing navigates.
 */
class LocalWebListener implements MyWebView.WebViewCallback
{
    LocalWebListener(LocalTopicContentActivity activity)
    {
    }

    @Override
    public boolean shouldOverrideUrl(String url)
    {
        // Returns true for every url, so the WebView never leaves the topic.
        return true;
    }
}
