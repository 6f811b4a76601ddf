/*
 * Cursor callback that appends one TopicItem per row it receives to the list given at
 * construction, filling only date, title and author; TopicDao.queryTopics uses it, so brief, link
 * and imageUrl stay null.
 */
package com.jalletia.topic;

import android.database.Cursor;

import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

class TopicListCallback implements MyDBManager.CursorCallback
{
    private final ArrayList list;

    TopicListCallback(ArrayList list)
    {
        this.list = list;
    }

    @Override
    public void onRow(Cursor cursor)
    {
        TopicItem item = new TopicItem();
        this.list.add(item);
        item.date = MyDBManager.getString(cursor, "date");
        item.title = MyDBManager.getString(cursor, "title");
        item.author = MyDBManager.getString(cursor, "author");
    }
}
