/*
 * Shows one row of the local_topic table, chosen by type and title, with both values quoted
 * through MyDBManager.quote. The cursor supplies title and content, and the date is always empty.
 * launch stores the type as the topic type, and the three-argument launch defaults showHtmlTitle
 * to true.
 */
package com.jalletia.topic;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;

public class LocalTopicNormalContentActivity
  extends LocalTopicContentActivity
{
  @Override
  protected void fillTopicFromCursor(TopicData.Topic2 topic, Cursor cursor)
  {
    topic.title = MyDBManager.getString(cursor, "title");
    topic.content = MyDBManager.getString(cursor, "content");
    topic.date = "";
  }
  
  public static void launch(Context context, String type, String title)
  {
    launch(context, type, title, true);
  }
  
  /**
   * Unlike launch, this stores an empty topic type.
   */
  public static Bundle buildArgs(String type, String title, boolean showHtmlTitle)
  {
    // The query is built the same way as in launch, so both select the same row; only the stored
    // topic type differs.
    String sql = String.format("select * from local_topic where type = %s and title = %s", MyDBManager.quote(type), MyDBManager.quote(title));
    return TopicContentActivity.buildArgs(title, showHtmlTitle, "", sql);
  }
  
  public static void launch(Context context, String type, String title, boolean showHtmlTitle)
  {
    String sql = String.format("select * from local_topic where type = %s and title = %s", MyDBManager.quote(type), MyDBManager.quote(title));
    // Calls the four-argument parent buildArgs, which stores type as the topic type.
    Bundle args = buildArgs(title, showHtmlTitle, type, sql);
    AppUtils.startActivity(context, LocalTopicNormalContentActivity.class, args);
  }
}
