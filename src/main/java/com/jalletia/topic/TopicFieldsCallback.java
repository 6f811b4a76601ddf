/*
 * Cursor callback that copies only the title and content columns of each row into the topic given
 * at construction; loadBySql uses it, so date and author stay untouched.
 */
package com.jalletia.topic;

import android.database.Cursor;

import com.jalletia.topic.TopicData.Topic2;
import com.jalletia.util.MyDBManager;

class TopicFieldsCallback implements MyDBManager.CursorCallback
{
    private final Topic2 topic;

    TopicFieldsCallback(Topic2 topic)
    {
        this.topic = topic;
    }

    @Override
    public void onRow(Cursor cursor)
    {
        this.topic.title = MyDBManager.getString(cursor, "title");
        this.topic.content = MyDBManager.getString(cursor, "content");
    }
}
