/*
 * Link callback for a topic page whose shouldOverrideUrl returns true for any URL and does nothing
 * more.
 */
package com.jalletia.topic.website;

import com.jalletia.util.MyWebView;

class KDBSTopicLinkHandler implements MyWebView.WebViewCallback {
    final KDBSTopicContentActivity activity;
    KDBSTopicLinkHandler(KDBSTopicContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        return true;
    }
}
