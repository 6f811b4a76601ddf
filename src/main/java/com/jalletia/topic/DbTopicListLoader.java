/*
 * Topic list fed from local storage: the constructor turns on local mode and compact rows, and
 * each load ignores the page number, marks the list finished and returns what loadTopics yields
 * for the given key.
 */
package com.jalletia.topic;

import android.content.Context;

import java.util.ArrayList;

public abstract class DbTopicListLoader extends TopicListAdapter
{
    public DbTopicListLoader(Context context)
    {
        super(context);
        setLocalMode(true);
        setCompactBrief(true);
    }

    @Override
    public Object loadData(String url, int page)
    {
        markFinished();
        return loadTopics(url);
    }

    public abstract ArrayList<TopicItem> loadTopics(String url);
}
