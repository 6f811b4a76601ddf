package com.jalletia.topic.website;

import com.jalletia.util.MyWebView;

class YXGTopicLinkHandler implements MyWebView.WebViewCallback {
    final YXGTopicContentActivity activity;
    YXGTopicLinkHandler(YXGTopicContentActivity activity) {
        this.activity = activity;
    }

    /**
     * Returning true consumes every link, so taps never navigate inside the page.
     */
    @Override
    public boolean shouldOverrideUrl(String url) {
        return true;
    }
}
