/*
 * Web view that loads each topic through its owning page loader's loadTopic and passes the content
 * through escapeHref before returning it for display; loadTopic must not return null, since its
 * content is read right away.
 */
package com.jalletia.topic;

import android.content.Context;

class TopicContentWebView extends TopicPageLoader.TopicWebView
{
    final TopicPageLoader pageLoader;

    TopicContentWebView(TopicPageLoader pageLoader, Context context)
    {
        super(context);
        this.pageLoader = pageLoader;
    }

    @Override
    public Object loadData(String url, int page) throws Exception
    {
        TopicData.Topic2 topic = this.pageLoader.loadTopic(url, page);
        topic.content = TopicContentActivity.escapeHref(topic.content);
        return topic;
    }

}
