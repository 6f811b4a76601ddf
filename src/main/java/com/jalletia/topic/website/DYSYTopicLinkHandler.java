/*
 * Link callback for a topic page: every URL passed to shouldOverrideUrl gets true, with no further
 * handling.
 */
package com.jalletia.topic.website;

import com.jalletia.util.MyWebView;

class DYSYTopicLinkHandler implements MyWebView.WebViewCallback {
    final DYSYTopicContentActivity activity;
    DYSYTopicLinkHandler(DYSYTopicContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        return true;
    }
}
