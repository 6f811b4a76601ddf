/*
 * Runnable that calls refreshPage on the web view it was built with; TopicWebView.showData posts
 * one with a delay when auto-refresh is on.
 */
package com.jalletia.topic;

class RefreshWebViewTask implements Runnable
{
    final TopicPageLoader.TopicWebView webView;

    RefreshWebViewTask(TopicPageLoader.TopicWebView webView)
    {
        this.webView = webView;
    }

    @Override
    public void run()
    {
        this.webView.refreshPage();
    }
}
