/*
 * Builds a padded horizontal row holding a square icon followed by a bold title, and exposes both
 * through the TitleWithIcon methods. Because the title wraps its content instead of taking the
 * spare width, the pair stays only as wide as the icon plus the text. That lets the row's gravity
 * place them together in the middle.
 */
package com.jalletia.title_container;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

public class TitleIconTextInCenter
  extends MyLinearLayout
  implements TitleWithIcon
{
  TextView titleView;
  ImageView iconView;
  
  /**
   * Runs from each constructor right after super, so both views exist before any setter is called.
   */
  private void initViews()
  {
    setOrientation(HORIZONTAL);
    // Centers the icon and the title as one group.
    setGravity(Gravity.CENTER);
    int padding = AppUtils.getDimen(R.dimen.dp10);
    setPadding(padding, padding, padding, padding);
    // The icon is a dp22 square. The title gets the row's padding on its left and right but none
    // above or below.
    int iconSize = AppUtils.getDimen(R.dimen.dp22);
    this.iconView = new ImageView(getContext());
    addView(this.iconView, iconSize, iconSize);
    this.titleView = new TextView(getContext());
    this.titleView.setPadding(padding, 0, padding, 0);
    this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
    this.titleView.getPaint().setFakeBoldText(true);
    this.titleView.setTextColor(AppUtils.getColor(R.color.font_biao_ti2));
    addView(this.titleView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }
  
  public TitleIconTextInCenter(Context context)
  {
    super(context);
    initViews();
  }
  
  public TitleIconTextInCenter(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initViews();
  }
  
  @Override
  public void setTitle(String title)
  {
    this.titleView.setText(title);
  }

  @Override
  public TextView getTitleView()
  {
    return this.titleView;
  }

  @Override
  public void setIconBackground(int res)
  {
    this.iconView.setBackgroundResource(res);
  }

  @Override
  public ImageView getIconView()
  {
    return this.iconView;
  }
}
