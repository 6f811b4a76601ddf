package com.jalletia.title_container;

import android.content.Context;
import android.util.AttributeSet;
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
  
  public TitleContainerView(Context paramContext)
  {
    super(paramContext);
    initViews();
  }
  
  public TitleContainerView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    initViews();
  }
  
  private void initViews()
  {
    // 1 is vertical, so the title stacks above the content.
    setOrientation(1);
    this.titleView = ((TextView)AppUtils.inflate(R.layout.title_container_title));
    // The title is added first, so it always stays above any content set later.
    addView(this.titleView, -1, -2);
  }
  
  public View setContentResource(int paramInt)
  {
    return setContent(AppUtils.inflate(paramInt));
  }
  
  /**
   * Holds at most one content view; a previous one is removed before the new one is added. It
   * returns the view it was given so callers can chain.
   */
  public View setContent(View paramView)
  {
    if (this.contentView != null) {
      removeView(this.contentView);
    }
    this.contentView = paramView;
    addView(this.contentView, -1, -2);
    return paramView;
  }
  
  public void setTitle(String paramString)
  {
    this.titleView.setText(paramString);
  }
  
  public void setTitleTextSize(int paramInt)
  {
    // Unit 0 is pixels, so the size is not scaled as sp.
    this.titleView.setTextSize(0, paramInt);
  }
}
