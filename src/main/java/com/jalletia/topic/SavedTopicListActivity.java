/*
 * Lists saved topics, optionally limited to one topic type, in a local-mode DbTopicListLoader, and
 * tapping an item opens it in SavedTopicContentActivity. The type arrives in the topic_type extra
 * and defaults to empty. launch without a title uses the my_saved string with an empty type.
 */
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
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Bundle extras = getIntent().getExtras();
    this.listView = new SavedTopicListView(this);
    this.listView.setTopicType(AppUtils.getBundleString(extras, AppUtils.getString(R.string.topic_type), ""));
    this.listView.init();
    setContentView(this.listView);
  }
  
  @Override
  protected void onResume()
  {
    super.onResume();
    // Reloads on every resume, including the one right after onCreate, so the list reflects saves
    // made on other screens.
    this.listView.init();
  }
  
  public static void launch(Context context)
  {
    launch(context, AppUtils.getString(R.string.my_saved), "");
  }
  
  public static void launch(Context context, String title, String topicType)
  {
    Bundle args = createBundle(title);
    args.putString(AppUtils.getString(R.string.topic_type), topicType);
    AppUtils.startActivity(context, SavedTopicListActivity.class, args);
  }
  
  public static boolean isMySavedTitle(String title)
  {
    // title must not be null, or equals throws.
    return title.equals(AppUtils.getString(R.string.my_saved));
  }
  
  public static class SavedTopicListView
    extends DbTopicListLoader
  {
    String topicType = "";
    
    public SavedTopicListView(Context context)
    {
      super(context);
      setLocalMode(true);
    }
    
    public void setTopicType(String topicType)
    {
      this.topicType = topicType;
    }
    
    public void init()
    {
      // The url argument is not used by loadTopics, which queries TopicDao by the topic type
      // instead.
      reload("");
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
      TopicListAdapter.TopicItem item = (TopicListAdapter.TopicItem)getItem(position);
      SavedTopicContentActivity.launch(getContext(), item);
    }
    
    @Override
    public ArrayList<TopicListAdapter.TopicItem> loadTopics(String url)
    {
      return TopicDao.queryTopics(this.topicType);
    }
  }
}
