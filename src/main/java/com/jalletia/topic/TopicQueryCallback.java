/*
 * Cursor callback that fills the given topic from each row it receives, using all four columns;
 * TopicDao.queryTopic uses it.
 */
package com.jalletia.topic;

import android.database.Cursor;

import com.jalletia.topic.TopicData.Topic2;
import com.jalletia.util.MyDBManager;

class TopicQueryCallback implements MyDBManager.CursorCallback
{
    private final Topic2 topic;

    TopicQueryCallback(Topic2 topic)
    {
        this.topic = topic;
    }

    @Override
    public void onRow(Cursor cursor)
    {
        this.topic.fillFromCursor(cursor);
    }
}
