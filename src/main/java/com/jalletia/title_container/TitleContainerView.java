/*
 * Stacks a title TextView over at most one content view in a vertical layout. The title is
 * inflated and added first when the view is built. setContent then swaps the view below it,
 * removing any earlier one, so the children stay in the order title, then content.
 */
package com.jalletia.title_container;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

public class TitleContainerView
  extends MyLinearLayout
{
  TextView titleView;
  View contentView = null;
  
  public TitleContainerView(Context context)
  {
    super(context);
    initViews();
  }
  
  public TitleContainerView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initViews();
  }
  
  private void initViews()
  {
    setOrientation(VERTICAL);
    this.titleView = ((TextView)AppUtils.inflate(R.layout.title_container_title));
    addView(this.titleView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
  }
  
  public View setContentResource(int layoutRes)
  {
    return setContent(AppUtils.inflate(layoutRes));
  }
  
  /**
   * contentView starts null, so the first call only adds. Calling setContent(A) and then
   * setContent(B) leaves the children as title, then B. The view passed in is returned.
   */
  public View setContent(View view)
  {
    if (this.contentView != null) {
      removeView(this.contentView);
    }
    this.contentView = view;
    addView(this.contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    return view;
  }
  
  public void setTitle(String title)
  {
    this.titleView.setText(title);
  }
  
  public void setTitleTextSize(int size)
  {
    // size is read as pixels, not sp.
    this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
  }
}
