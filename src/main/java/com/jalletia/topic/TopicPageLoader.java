/*
 * Page loader that shows one topic in a web view. Subclasses fetch the topic in loadTopic; the
 * TopicContentWebView created here calls it, and its showData formats the topic into HTML and
 * loads it, optionally scheduling a refresh.
 */
package com.jalletia.topic;

import android.content.Context;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyWebView;
import com.jalletia.util.StringUtils;
import com.jalletia.util.UrlPageLoadder;

public abstract class TopicPageLoader extends UrlPageLoadder
{
    /**
     * Field initializers run after the super constructor, so getContext() works here and webView
     * is set before the constructor body passes it to setPageView.
     */
    TopicWebView webView = new TopicContentWebView(this, getContext());

    public TopicPageLoader(Context context)
    {
        super(context);
        setPageView(this.webView);
    }

    public TopicWebView getWebView()
    {
        return webView;
    }

    public void setHeaderVisible(boolean visible)
    {
        this.webView.setShowHeader(visible);
    }

    /**
     * Called from the web view's loadData with the URL and page; the result must not be null.
     */
    public abstract TopicData.Topic2 loadTopic(String url, int page)
            throws Exception;

    public static abstract class TopicWebView extends MyWebView implements
            UrlPageLoadder.PageView
    {
        /**
         * formatContent fits images before display, showHeader adds the title and date, and
         * autoRefresh posts a page refresh after each successful show.
         */
        boolean formatContent = true;
        boolean showHeader = true;
        boolean autoRefresh = false;

        public TopicWebView(Context context)
        {
            super(context);
        }

        public void setFormatContent(boolean formatContent)
        {
            this.formatContent = formatContent;
        }

        public void setShowHeader(boolean showHeader)
        {
            this.showHeader = showHeader;
        }

        public void setAutoRefresh(boolean autoRefresh)
        {
            this.autoRefresh = autoRefresh;
        }

        @Override
        public boolean showData(Object data)
        {
            boolean result = false;
            // Null data shows nothing and returns false.
            if (data != null)
            {
                TopicData.Topic2 topic = (TopicData.Topic2) data;
                if (this.formatContent)
                {
                    // The fitted content is written back into the topic object itself.
                    topic.content = StringUtils.fitImages(topic.content);
                }
                // Links are kept here, unlike in buildHtml.
                loadHtml(TopicData.buildContentHtml(topic, false, showHeader));
                if (this.autoRefresh)
                {
                    // Each show with autoRefresh on posts one refresh, 3000 ms later.
                    AppUtils.postDelayed(new RefreshWebViewTask(this), 3000);
                }
                result = true;
            }
            return result;
        }

        @Override
        public boolean isReady()
        {
            return true;
        }
    }
}
