/*
 * Shows a label and its value side by side, both inflated from one layout into this centered
 * horizontal row. Callers set each text as plain or HTML and may pass a callback that receives the
 * TextView after its text is in place, for extra styling. The other setters change the sizes,
 * minimum height and backgrounds of the two views directly.
 */
package com.jalletia.title_container;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

public class NameValueHorizontal
  extends MyLinearLayout
{
  TextView nameView;
  TextView valueView;
  
  /**
   * Runs from each constructor, so both TextView fields are set before any setter can be called.
   */
  private void initViews()
  {
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);
    inflateLayout(R.layout.name_value_horizontal);
    this.nameView = ((TextView)findViewById(R.id.name));
    this.valueView = ((TextView)findViewById(R.id.value));
  }
  
  public void setValueMinHeight(int height)
  {
    this.valueView.setMinHeight(height);
  }
  
  public void resetValueMinHeight()
  {
    // Sets the value's minimum height to the dp60 dimension, whatever height was set earlier.
    this.valueView.setMinHeight(AppUtils.getDimen(R.dimen.dp60));
  }
  
  public NameValueHorizontal(Context context)
  {
    super(context);
    initViews();
  }
  
  public NameValueHorizontal(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initViews();
  }
  
  public void setNameSize(int width, int height)
  {
    // The new params carry only width and height, so any weight or margins the name view had from
    // the layout are dropped.
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
    this.nameView.setLayoutParams(params);
  }
  
  public void setNameBackground(int res)
  {
    this.nameView.setBackgroundResource(res);
  }
  
  public void setValueBackground(int res)
  {
    this.valueView.setBackgroundResource(res);
  }
  
  protected void applyText(TextView textView, boolean html, String text, ViewCallback callback)
  {
    // Plain text is set as given, while HTML first goes through Html.fromHtml. The callback, when
    // not null, runs only after setText, so it sees the new text.
    textView.setText(html ? Html.fromHtml(text) : text);
    if (callback != null) {
      callback.onApply(textView);
    }
  }
  
  public void setNameText(boolean html, String text, ViewCallback callback)
  {
    applyText(this.nameView, html, text, callback);
  }
  
  public void setNameText(boolean html, String text)
  {
    applyText(this.nameView, html, text, null);
  }
  
  public void setValueText(boolean html, String text, ViewCallback callback)
  {
    applyText(this.valueView, html, text, callback);
  }
  
  public void setValueText(boolean html, String text)
  {
    applyText(this.valueView, html, text, null);
  }
  
  public interface ViewCallback
  {
    void onApply(TextView textView);
  }
}
