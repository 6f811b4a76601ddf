/*
 * Stores saved topics in tbl_topic, where a topic is found by its title and author pair rather
 * than by id. save inserts only when no row with that pair exists, delete removes every row with
 * it, and the query methods fill Topic2 or TopicItem objects through cursor callbacks. Each
 * statement is built by formatting quoted values into SQL text.
 */
package com.jalletia.topic;

import android.database.Cursor;

import com.jalletia.topic.TopicData.Topic2;
import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

public class TopicDao
{

    public static final String TABLE_NAME = "tbl_topic";

    public static String createTableSql()
    {
        // The four data columns have no declared type, which SQLite accepts; IF NOT EXISTS lets
        // this run again without failing once the table exists.
        String sql = "CREATE TABLE IF NOT EXISTS %s ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, title, date, "
                + "author, content)";
        return String.format(sql, TABLE_NAME);
    }

    public static Topic2 queryTopic(String author, String title)
    {
        String sql = String.format(
                "select * from %s where title = %s and author = %s",
                TABLE_NAME, MyDBManager.quote(title), MyDBManager.quote(author));
        // If no row matches, the callback never fills the topic and its fields keep their
        // empty-string defaults.
        Topic2 topic = new Topic2();
        MyDBManager.query(sql, new TopicQueryCallback(topic));
        return topic;
    }

    public static ArrayList<TopicItem> queryTopics(String author)
    {
        ArrayList<TopicItem> result = new ArrayList<TopicItem>();
        // Only id, title, date and author are selected, so list rows never carry content.
        MyDBManager.query(
                String.format(
                        "select id, title, date, author from %s where author = %s",
                        TABLE_NAME, MyDBManager.quote(author)), new TopicListCallback(result));
        return result;
    }

    public static boolean exists(Topic2 topic)
    {
        String sql = String.format(
                "select id from %s where title = %s and author = %s",
                TABLE_NAME, MyDBManager.quote(topic.title), MyDBManager.quote(topic.author));
        Cursor cur = MyDBManager.getDatabase().rawQuery(sql, null);
        boolean has = cur.moveToNext();
        // The cursor is closed before returning, so the check keeps no cursor open.
        cur.close();
        return has;
    }

    public static void save(Topic2 topic)
    {
        // A second save with the same title and author does nothing, so stored content is not
        // updated.
        if (!exists(topic))
        {
            // new id is the current largest id plus one
            String sql = String
                    .format(
                            "insert into %s (id, title, date, author, content) values (%d, %s, %s, %s, %s)",
                            TABLE_NAME, MyDBManager.getMax(TABLE_NAME, "id") + 1,
                            MyDBManager.quote(topic.title), MyDBManager.quote(topic.date),
                            MyDBManager.quote(topic.author), MyDBManager.quote(topic.content));
            MyDBManager.getDatabase().execSQL(sql);
        }
    }
    
    public static void delete(Topic2 topic)
    {
        String sql = String.format("delete from %s where title = %s and author = %s", TABLE_NAME, 
                MyDBManager.quote(topic.title), MyDBManager.quote(topic.author));
        MyDBManager.getDatabase().execSQL(sql);
    }
    
}
