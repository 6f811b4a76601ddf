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
  protected void fillTopicFromCursor(TopicData.Topic2 paramTopic2, Cursor paramCursor)
  {
    paramTopic2.title = MyDBManager.getString(paramCursor, "title");
    paramTopic2.content = MyDBManager.getString(paramCursor, "content");
    // Local topics carry no date; an empty string is stored instead.
    paramTopic2.date = "";
  }
  
  public static void launch(Context paramContext, String paramString1, String paramString2)
  {
    launch(paramContext, paramString1, paramString2, true);
  }
  
  /**
   * paramString1 is the type and paramString2 the title. Unlike launch, this stores an empty topic
   * type.
   */
  public static Bundle buildArgs(String paramString1, String paramString2, boolean paramBoolean)
  {
    String str = String.format("select * from local_topic where type = %s and title = %s", new Object[] { MyDBManager.quote(paramString1), MyDBManager.quote(paramString2) });
    return TopicContentActivity.buildArgs(paramString2, paramBoolean, "", str);
  }
  
  public static void launch(Context paramContext, String paramString1, String paramString2, boolean paramBoolean)
  {
    String str = String.format("select * from local_topic where type = %s and title = %s", new Object[] { MyDBManager.quote(paramString1), MyDBManager.quote(paramString2) });
    // Calls the four-argument parent buildArgs, which stores paramString1 as the topic type.
    Bundle localBundle = buildArgs(paramString2, paramBoolean, paramString1, str);
    AppUtils.startActivity(paramContext, LocalTopicNormalContentActivity.class, localBundle);
  }
}
