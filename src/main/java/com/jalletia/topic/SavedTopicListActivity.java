package com.jalletia.topic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

import java.util.ArrayList;

public class SavedTopicListActivity
  extends MyPageActivity
{
  SavedTopicListView listView;
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    Bundle localBundle = getIntent().getExtras();
    this.listView = new SavedTopicListView(this);
    this.listView.setTopicType(AppUtils.getBundleString(localBundle, AppUtils.getString(R.string.topic_type), ""));
    this.listView.init();
    setContentView(this.listView);
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    // Reloads on every resume so changes made elsewhere show up. On first start this runs after
    // the load in onCreate, so the list loads twice.
    this.listView.init();
  }
  
  public static void launch(Context paramContext)
  {
    launch(paramContext, AppUtils.getString(R.string.my_saved), "");
  }
  
  public static void launch(Context paramContext, String paramString1, String paramString2)
  {
    Bundle localBundle = createBundle(paramString1);
    localBundle.putString(AppUtils.getString(R.string.topic_type), paramString2);
    AppUtils.startActivity(paramContext, SavedTopicListActivity.class, localBundle);
  }
  
  public static boolean isMySavedTitle(String paramString)
  {
    // paramString must not be null, or equals throws.
    return paramString.equals(AppUtils.getString(R.string.my_saved));
  }
  
  public static class SavedTopicListView
    extends DbTopicListLoader
  {
    String topicType = "";
    
    public SavedTopicListView(Context paramContext)
    {
      super(paramContext);
      // Restricts the loader to local data.
      setLocalMode(true);
    }
    
    public void setTopicType(String paramString)
    {
      this.topicType = paramString;
    }
    
    /**
     * The empty argument is not used; loadTopics queries by topicType.
     */
    public void init()
    {
      reload("");
    }
    
    @Override
    public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
      TopicListAdapter.TopicItem localTopicItem = (TopicListAdapter.TopicItem)getItem(paramInt);
      SavedTopicContentActivity.launch(getContext(), localTopicItem);
    }
    
    @Override
    public ArrayList<TopicListAdapter.TopicItem> loadTopics(String paramString)
    {
      // The argument is ignored; rows come only from topicType.
      return TopicDao.queryTopics(this.topicType);
    }
  }
}
