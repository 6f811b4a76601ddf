/*
 * Opens a saved topic. launch queries TopicDao's table for the row matching the item's title and
 * author, and passes the author on as the topic type. The cursor row then fills the topic through
 * fillFromCursor.
 */
package com.jalletia.topic;

import android.content.Context;
import android.database.Cursor;

import com.jalletia.util.MyDBManager;

public class SavedTopicContentActivity
  extends LocalTopicContentActivity
{
  @Override
  protected void fillTopicFromCursor(TopicData.Topic2 topic, Cursor cursor)
  {
    topic.fillFromCursor(cursor);
  }
  
  public static void launch(Context context, TopicListAdapter.TopicItem item)
  {
    String sql = String.format("select * from %s where title = %s and author = %s", TopicDao.TABLE_NAME, MyDBManager.quote(item.title), MyDBManager.quote(item.author));
    launch(context, item.title, item.author, sql, SavedTopicContentActivity.class);
  }
}
