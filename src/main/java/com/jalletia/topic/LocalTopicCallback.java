/*
 * Cursor callback that hands each row it receives, together with the topic given at construction,
 * to the activity's fillTopicFromCursor, so the activity decides which columns fill the topic.
 */
package com.jalletia.topic;

import android.database.Cursor;

import com.jalletia.topic.TopicData.Topic2;
import com.jalletia.util.MyDBManager;

class LocalTopicCallback implements MyDBManager.CursorCallback
{
    final LocalTopicContentActivity activity;

    private final Topic2 topic;

    LocalTopicCallback(LocalTopicContentActivity activity, Topic2 topic)
    {
        this.activity = activity;
        this.topic = topic;
    }

    @Override
    public void onRow(Cursor cursor)
    {
        this.activity.fillTopicFromCursor(this.topic, cursor);
    }
}
