package com.jalletia.topic;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.grid_view.TextViewGridView;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.R;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class LocalTopicNormalListActivity
  extends MyPageActivity
{
  public static final String COLUMN_NUM_KEY = "column_num";
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    Bundle localBundle = getIntent().getExtras();
    String str = localBundle.getString(AppUtils.getString(R.string.id));
    // getInt gives 0 when the caller set no column count.
    int i = localBundle.getInt("column_num");
    LocalTopicGridView localLocalTopicGridView = new LocalTopicGridView(this);
    localLocalTopicGridView.loadData(str, i);
    setContentView(localLocalTopicGridView);
  }
  
  public static void launch(Context paramContext, String paramString1, String paramString2, int paramInt)
  {
    Bundle localBundle = createBundle(paramString1);
    localBundle.putString(AppUtils.getString(R.string.id), paramString2);
    localBundle.putInt("column_num", paramInt);
    AppUtils.startActivity(paramContext, LocalTopicNormalListActivity.class, localBundle);
  }
  
  public static class LocalTopicGridView
    extends TextViewGridView
  {
    /**
     * 17 centers the text of each cell by default.
     */
    int textGravity = 17;
    
    public LocalTopicGridView(Context paramContext)
    {
      super(paramContext);
    }
    
    /**
     * Only this constructor sets the bordered background; the one-argument constructor does not.
     */
    public LocalTopicGridView(Context paramContext, AttributeSet paramAttributeSet)
    {
      super(paramContext, paramAttributeSet);
      setBackgroundResource(R.drawable.white_border_gray);
    }
    
    public void setTextGravity(int paramInt)
    {
      this.textGravity = paramInt;
    }
    
    public void loadData(String paramString, int paramInt)
    {
      // The type is passed through MyDBManager.quote before being joined into the query.
      setQuery("select * from local_topic where type = " + MyDBManager.quote(paramString), paramInt, new LocalTopicDataSource(this, paramString));
    }
    
    @Override
    public void styleTextView(TextView paramTextView)
    {
      super.styleTextView(paramTextView);
      paramTextView.setGravity(this.textGravity);
    }
    
    /**
     * Sends every title in grid order plus the clicked position, so the pager opens on that item
     * and can swipe to the others. The type comes from the clicked item alone.
     */
    @Override
    public void onItemClick(View paramView, int paramInt, TextViewGridView.GridItem paramGridItem)
    {
      ArrayList localArrayList1 = new ArrayList();
      Iterator localIterator = getItems().iterator();
      while (localIterator.hasNext()) {
        localArrayList1.add(((TextViewGridView.GridItem)localIterator.next()).title);
      }
      MyViewPagerActivity.PageData localPageData = new MyViewPagerActivity.PageData(localArrayList1, paramInt);
      Bundle localBundle = new Bundle();
      localBundle.putSerializable(AppUtils.getString(R.string.activity_data), localPageData);
      localBundle.putString(AppUtils.getString(R.string.type), paramGridItem.type);
      AppUtils.startActivity(getContext(), LocalTopicContentViewPagerActivity.class, localBundle);
    }
  }
}
