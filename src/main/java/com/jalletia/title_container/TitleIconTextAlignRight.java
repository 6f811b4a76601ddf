/*
 * Builds a padded horizontal row with an icon on the left, then a bold title that takes all
 * leftover width, then any extra icons that addIcon appends. The weighted title pushes those extra
 * icons to the right edge. The TitleWithIcon methods give access to the title and to the first
 * icon only.
 */
package com.jalletia.title_container;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

public class TitleIconTextAlignRight
  extends MyLinearLayout
  implements TitleWithIcon
{
  TextView titleView;
  /**
   * Field initializers run after the super constructor but before initViews, so this size is ready
   * when the first icon is added. addIcon reuses it for every extra icon, so all icons are squares
   * of one size.
   */
  int iconSize = AppUtils.getDimen(R.dimen.dp22);
  ImageView iconView;
  
  public TitleIconTextAlignRight(Context context)
  {
    super(context);
    initViews();
  }
  
  public TitleIconTextAlignRight(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initViews();
  }
  
  private void initViews()
  {
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    int padding = AppUtils.getDimen(R.dimen.dp10);
    setPadding(padding, padding, padding, padding);
    this.iconView = new ImageView(getContext());
    addView(this.iconView, this.iconSize, this.iconSize);
    this.titleView = new TextView(getContext());
    this.titleView.setPadding(padding, 0, padding, 0);
    this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
    this.titleView.getPaint().setFakeBoldText(true);
    this.titleView.setTextColor(AppUtils.getColor(R.color.font_biao_ti2));
    // Zero width with weight 1 makes the title fill whatever width the icons and padding leave.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F);
    addView(this.titleView, params);
  }
  
  public void addIcon(int res)
  {
    ImageView icon = new ImageView(getContext());
    icon.setBackgroundResource(res);
    addView(icon, this.iconSize, this.iconSize);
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
