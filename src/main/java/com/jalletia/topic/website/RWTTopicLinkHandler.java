/*
 * Link callback for a topic page: shouldOverrideUrl returns true for any URL and does nothing more
 * with it.
 */
package com.jalletia.topic.website;

import com.jalletia.util.MyWebView;

class RWTTopicLinkHandler implements MyWebView.WebViewCallback {
    final RWTTopicContentActivity activity;
    RWTTopicLinkHandler(RWTTopicContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        return true;
    }
}
