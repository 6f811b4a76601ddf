/*
 * Link callback that sends every URL to the activity's navigateTo and then returns true, so the
 * activity handles each link.
 */
package com.jalletia.topic.website;

import com.jalletia.util.MyWebView;

class YXBTopicLinkHandler implements MyWebView.WebViewCallback {
    final YXBTopicContentActivity activity;
    YXBTopicLinkHandler(YXBTopicContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        activity.navigateTo(url);
        return true;
    }
}
