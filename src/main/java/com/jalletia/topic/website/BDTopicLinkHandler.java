/*
 * Link callback for a topic page: shouldOverrideUrl answers true for any URL and does nothing else
 * with it.
 */
package com.jalletia.topic.website;

import com.jalletia.util.MyWebView;

class BDTopicLinkHandler implements MyWebView.WebViewCallback {
    final BDTopicContentActivity activity;
    BDTopicLinkHandler(BDTopicContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        return true;
    }
}
