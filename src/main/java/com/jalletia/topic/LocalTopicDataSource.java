package com.jalletia.topic;

import android.database.Cursor;

import com.jalletia.grid_view.TextViewGridView;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

/**
 * Turns a local_topic row into a grid cell holding its title and the type the grid was loaded with.
 */
class LocalTopicDataSource implements MyGridView.RowMapper
{
    final String type;

    LocalTopicDataSource(LocalTopicNormalListActivity.LocalTopicGridView grid, String type)
    {
        this.type = type;
    }

    @Override
    public Object map(Cursor cursor)
    {
        TextViewGridView.GridItem item = new TextViewGridView.GridItem();
        item.title = MyDBManager.getString(cursor, "title");
        // Every cell gets the same type. name and value stay null.
        item.type = this.type;
        return item;
    }
}
