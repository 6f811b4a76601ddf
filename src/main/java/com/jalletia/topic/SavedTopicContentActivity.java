package com.jalletia.topic;

import android.content.Context;
import android.database.Cursor;

import com.jalletia.util.MyDBManager;

public class SavedTopicContentActivity
  extends LocalTopicContentActivity
{
  @Override
  protected void fillTopicFromCursor(TopicData.Topic2 paramTopic2, Cursor paramCursor)
  {
    paramTopic2.fillFromCursor(paramCursor);
  }
  
  public static void launch(Context paramContext, TopicListAdapter.TopicItem paramTopicItem)
  {
    // Rows are matched by title and author, both passed through MyDBManager.quote.
    Object[] arrayOfObject = new Object[3];
    arrayOfObject[0] = "tbl_topic";
    arrayOfObject[1] = MyDBManager.quote(paramTopicItem.title);
    arrayOfObject[2] = MyDBManager.quote(paramTopicItem.author);
    String str = String.format("select * from %s where title = %s and author = %s", arrayOfObject);
    // Through the parent launch, the author ends up stored under the topic type key.
    launch(paramContext, paramTopicItem.title, paramTopicItem.author, str, SavedTopicContentActivity.class);
  }
}
