/*
 * Builds a bordered container of full-width text rows. addTextLine adds a blue styled row followed
 * by a thin divider. addTextItem and addSpannedItem add an inflated normal-font row with no
 * divider. Each returns the new TextView so callers can adjust it, and both static factories pad
 * their views by normal_spacing.
 */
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
  
  public TitleTextLineAlignRight(Context context)
  {
    super(context);
    applyBorderBackground();
  }
  
  public TitleTextLineAlignRight(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    applyBorderBackground();
  }

  /**
   * One-argument addView always gives the child full width and content height. The three-argument
   * call used for the divider does not pass through this override.
   */
  @Override
  public void addView(View view)
  {
    super.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
  }
  
  public TextView addTextLine(String text)
  {
    TextView textView = createStyledTextView(getContext());
    textView.setText(text);
    addView(textView);
    // The divider is full width and dp0d2 high, and it is added right after its text row, so each
    // line ends with a rule.
    addView(AppUtils.inflate(R.layout.horizontal_divider_line), LayoutParams.MATCH_PARENT, AppUtils.getDimen(R.dimen.dp0d2));
    return textView;
  }
  
  public TextView addTextItem(String text)
  {
    TextView textView = createNormalTextView();
    textView.setText(text);
    addView(textView);
    return textView;
  }
  
  public TextView addSpannedItem(Spanned text)
  {
    TextView textView = createNormalTextView();
    textView.setText(text);
    addView(textView);
    return textView;
  }
  
  static TextView createStyledTextView(Context context)
  {
    TextView textView = new TextView(context);
    textView.setTextColor(AppUtils.getColor(R.color.font_blue));
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
    int padding = AppUtils.getDimen(R.dimen.normal_spacing);
    textView.setPadding(padding, padding, padding, padding);
    return textView;
  }
  
  public static TextView createNormalTextView()
  {
    TextView textView = (TextView)AppUtils.inflate(R.layout.textview_normal_font);
    int padding = AppUtils.getDimen(R.dimen.normal_spacing);
    textView.setPadding(padding, padding, padding, padding);
    return textView;
  }
}
