/*
 * Link callback for a topic page that answers true for every URL and does nothing else with it.
 */
package com.jalletia.topic.website;

import com.jalletia.util.MyWebView;

class YBYBSTopicLinkHandler implements MyWebView.WebViewCallback {
    final YBYBSTopicContentActivity activity;
    YBYBSTopicLinkHandler(YBYBSTopicContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        return true;
    }
}
