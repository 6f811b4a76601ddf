package com.jalletia.topic;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.jalletia.viewpager.MyPageViewPager;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Swipe pager over the local topics of one type: each page is a title, and shows that topic read from local_topic.
 */
public class LocalTopicContentViewPager extends MyPageViewPager
{
    String type;

    public LocalTopicContentViewPager(Context context)
    {
        super(context);
    }

    public void setup(FragmentManager fm, ArrayList<? extends Serializable> titles, int start, String type)
    {
        // The type must be set before the pages are made, since each page's loader reads it.
        this.type = type;
        setData(fm, titles, start);
    }

    @Override
    public String getTitle(Object data)
    {
        // Titles must be Strings, though setup accepts any Serializable.
        return (String) data;
    }

    @Override
    public View createContentView(Object data)
    {
        TopicPageLoader loader = new LocalTopicLoader(getContext());
        // Set before reload, so the first load already runs in local mode.
        loader.setLocalMode(true);
        // The page frame already shows the title.
        loader.setHeaderVisible(false);
        loader.reload((String) data);
        return loader;
    }

    /**
     * Reads the topic with the given title of the pager's type.
     */
    class LocalTopicLoader extends TopicPageLoader
    {
        LocalTopicLoader(Context context)
        {
            super(context);
        }

        @Override
        public TopicData.Topic2 loadTopic(String title, int page) throws Exception
        {
            // page is ignored: a local topic is one page.
            return TopicData.Topic2.loadByTypeAndTitle(type, title);
        }
    }
}
