package com.jalletia.title_container;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

public class TitleTextLineAlignRight
  extends MyLinearLayout
{
  private void applyBorderBackground()
  {
    setBackgroundResource(R.drawable.white_border_gray);
  }
  
  public TitleTextLineAlignRight(Context paramContext)
  {
    super(paramContext);
    applyBorderBackground();
  }
  
  public TitleTextLineAlignRight(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    applyBorderBackground();
  }

  /**
   * Every single-argument addView is forced to full width and wrapped height.
   */
  @Override
  public void addView(View view)
  {
    super.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
  }
  
  public TextView addTextLine(String text)
  {
    TextView localTextView = createStyledTextView(getContext());
    localTextView.setText(text);
    addView(localTextView);
    // Each line is followed by a divider row, dp0d2 high.
    addView(AppUtils.inflate(R.layout.horizontal_divider_line), LayoutParams.MATCH_PARENT, AppUtils.getDimen(R.dimen.dp0d2));
    return localTextView;
  }
  
  /**
   * Unlike addTextLine, no divider is added, and the normal font layout is used instead of blue
   * 16sp text.
   */
  public TextView addTextItem(String text)
  {
    TextView localTextView = createNormalTextView();
    localTextView.setText(text);
    addView(localTextView);
    return localTextView;
  }
  
  public TextView addSpannedItem(Spanned text)
  {
    TextView localTextView = createNormalTextView();
    localTextView.setText(text);
    addView(localTextView);
    return localTextView;
  }
  
  static TextView createStyledTextView(Context context)
  {
    TextView localTextView = new TextView(context);
    localTextView.setTextColor(AppUtils.getColor(R.color.font_blue));
    localTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
    int padding = AppUtils.getDimen(R.dimen.normal_spacing);
    localTextView.setPadding(padding, padding, padding, padding);
    return localTextView;
  }
  
  public static TextView createNormalTextView()
  {
    TextView localTextView = (TextView)AppUtils.inflate(R.layout.textview_normal_font);
    int padding = AppUtils.getDimen(R.dimen.normal_spacing);
    localTextView.setPadding(padding, padding, padding, padding);
    return localTextView;
  }
}
