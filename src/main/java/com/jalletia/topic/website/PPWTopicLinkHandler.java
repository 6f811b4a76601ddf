/*
 * Link callback for a topic page that hands numbered article URLs to the activity's navigateTo and
 * returns true for all URLs.
 */
package com.jalletia.topic.website;

import com.jalletia.util.MyWebView;

class PPWTopicLinkHandler implements MyWebView.WebViewCallback {
    final PPWTopicContentActivity activity;
    PPWTopicLinkHandler(PPWTopicContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrl(String url) {
        // The regex must match the whole URL, e.g. ".../cfbjjs2015/12_3.html"; any query string
        // makes it fail.
        if (url.matches("http://www\\.pipaw\\.com/cfbjjs2015/[\\d]+_[\\d]+\\.html")) {
            activity.navigateTo(url);
        }
        return true;
    }
}
