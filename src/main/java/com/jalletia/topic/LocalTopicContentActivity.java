/*
 * Base for topic pages read from the local database. The url extra holds an SQL query, loadTopic
 * runs it through MyDBManager with a LocalTopicCallback, and subclasses map cursor rows in
 * fillTopicFromCursor. Loaded content is passed through escapeHref, and processContent leaves it
 * unchanged.
 */
package com.jalletia.topic;

import android.database.Cursor;
import android.os.Bundle;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.R;

public abstract class LocalTopicContentActivity
  extends TopicContentActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // initPage already calls the activity's super.onCreate and is given local mode true here. The
    // listener is set only after initPage returns, so the web view exists by then.
    super.initPage(savedInstanceState, true);
    setWebViewListener(new LocalWebListener(this));
  }
  
  @Override
  public String processContent(String content)
  {
    return content;
  }
  
  @Override
  public TopicData.Topic2 loadTopic(String sql, int page)
    throws Exception
  {
    TopicData.Topic2 topic = new TopicData.Topic2();
    MyDBManager.query(sql, new LocalTopicCallback(this, topic));
    topic.content = escapeHref(topic.content);
    return topic;
  }
  
  /**
   * The title goes in through createBundle and the query is stored under the url key.
   */
  public static Bundle buildLocalArgs(String title, String sql)
  {
    Bundle args = TopicContentActivity.createBundle(title);
    args.putString(AppUtils.getString(R.string.url), sql);
    return args;
  }
  
  protected abstract void fillTopicFromCursor(TopicData.Topic2 topic, Cursor cursor);
}
