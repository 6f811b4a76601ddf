/*
 * Link callback that passes every URL to the activity's navigateTo and then returns true, so the
 * activity handles each link.
 */
package com.jalletia.topic.website;

import com.jalletia.util.MyWebView;

class SSJJTopicLinkHandler implements MyWebView.WebViewCallback {
    final SSJJTopicContentActivity activity;
    SSJJTopicLinkHandler(SSJJTopicContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        activity.navigateTo(url);
        return true;
    }
}
