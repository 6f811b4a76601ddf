/*
 * Lists local_topic rows of one type in a grid of text cells and, on a tap, opens a pager over all
 * listed titles. launch packs the title, the type under the id key and the column count, and
 * onCreate reads them back for the grid's loadData. The grid centers each cell's text unless told
 * otherwise, and builds the pager arguments from its current items.
 */
package com.jalletia.topic;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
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
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Bundle extras = getIntent().getExtras();
    String type = extras.getString(AppUtils.getString(R.string.id));
    // Bundle.getInt gives 0 when the extra is missing, so an activity started without launch gets
    // a column count of zero.
    int columns = extras.getInt(COLUMN_NUM_KEY);
    LocalTopicGridView gridView = new LocalTopicGridView(this);
    gridView.loadData(type, columns);
    setContentView(gridView);
  }
  
  public static void launch(Context context, String title, String type, int columns)
  {
    Bundle args = createBundle(title);
    args.putString(AppUtils.getString(R.string.id), type);
    args.putInt(COLUMN_NUM_KEY, columns);
    AppUtils.startActivity(context, LocalTopicNormalListActivity.class, args);
  }
  
  public static class LocalTopicGridView
    extends TextViewGridView
  {
    /**
     * The text of each cell is centered by default.
     */
    int textGravity = Gravity.CENTER;
    
    public LocalTopicGridView(Context context)
    {
      super(context);
    }
    
    public LocalTopicGridView(Context context, AttributeSet attrs)
    {
      // Only this constructor sets the border background; the one-argument constructor used by
      // onCreate does not.
      super(context, attrs);
      setBackgroundResource(R.drawable.white_border_gray);
    }
    
    public void setTextGravity(int gravity)
    {
      // Affects only cells styled after this call, because styleTextView reads the field each time
      // it runs.
      this.textGravity = gravity;
    }
    
    public void loadData(String type, int columns)
    {
      setQuery("select * from local_topic where type = " + MyDBManager.quote(type), columns, new LocalTopicDataSource(this, type));
    }
    
    @Override
    public void styleTextView(TextView textView)
    {
      super.styleTextView(textView);
      textView.setGravity(this.textGravity);
    }
    
    @Override
    public void onItemClick(View view, int position, TextViewGridView.GridItem item)
    {
      // Every item's title is copied in grid order and the tapped position becomes the start
      // index. With items A, B, C, D and position 2, the pager gets all four titles and starts at
      // 2. The tapped item's type is stored as well.
      ArrayList titles = new ArrayList();
      Iterator iterator = getItems().iterator();
      while (iterator.hasNext()) {
        titles.add(((TextViewGridView.GridItem)iterator.next()).title);
      }
      MyViewPagerActivity.PageData pageData = new MyViewPagerActivity.PageData(titles, position);
      Bundle args = new Bundle();
      args.putSerializable(AppUtils.getString(R.string.activity_data), pageData);
      args.putString(AppUtils.getString(R.string.type), item.type);
      AppUtils.startActivity(getContext(), LocalTopicContentViewPagerActivity.class, args);
    }
  }
}
