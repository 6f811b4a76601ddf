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
  protected void onCreate(Bundle paramBundle)
  {
    // Skips TopicContentActivity.onCreate and calls initPage with local mode on. initPage runs the
    // base onCreate itself.
    super.initPage(paramBundle, true);
    // Must follow initPage, which creates the web view.
    setWebViewListener(new LocalWebListener(this));
  }
  
  @Override
  public String processContent(String paramString)
  {
    return paramString;
  }
  
  @Override
  public TopicData.Topic2 loadTopic(String paramString, int paramInt)
    throws Exception
  {
    TopicData.Topic2 localTopic2 = new TopicData.Topic2();
    // The callback fills the topic from the query. Links are broken only after that, so the
    // content is already set.
    MyDBManager.query(paramString, new LocalTopicCallback(this, localTopic2));
    localTopic2.content = escapeHref(localTopic2.content);
    return localTopic2;
  }
  
  /**
   * The title goes in through buildTitleArgs and the query is stored under the url key.
   */
  public static Bundle buildLocalArgs(String paramString1, String paramString2)
  {
    Bundle localBundle = TopicContentActivity.createBundle(paramString1);
    localBundle.putString(AppUtils.getString(R.string.url), paramString2);
    return localBundle;
  }
  
  protected abstract void fillTopicFromCursor(TopicData.Topic2 paramTopic2, Cursor paramCursor);
}
