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

/**
 * A horizontal pair of text views, name and value, inflated from name_value_horizontal.
 */
public class NameValueHorizontal
  extends MyLinearLayout
{
  TextView nameView;
  TextView valueView;
  
  private void initViews()
  {
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);
    inflateLayout(R.layout.name_value_horizontal);
    this.nameView = ((TextView)findViewById(R.id.name));
    this.valueView = ((TextView)findViewById(R.id.value));
  }
  
  public void setValueMinHeight(int paramInt)
  {
    this.valueView.setMinHeight(paramInt);
  }
  
  /**
   * Puts the value's minimum height back to the dp60 default and undoes setValueMinHeight.
   */
  public void resetValueMinHeight()
  {
    this.valueView.setMinHeight(AppUtils.getDimen(R.dimen.dp60));
  }
  
  public NameValueHorizontal(Context paramContext)
  {
    super(paramContext);
    initViews();
  }
  
  public NameValueHorizontal(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    initViews();
  }
  
  /**
   * Both sizes are in pixels, or the -1/-2 MATCH_PARENT/WRAP_CONTENT constants. This replaces any
   * layout params the inflated layout gave the name view.
   */
  public void setNameSize(int paramInt1, int paramInt2)
  {
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(paramInt1, paramInt2);
    this.nameView.setLayoutParams(localLayoutParams);
  }
  
  public void setNameBackground(int paramInt)
  {
    this.nameView.setBackgroundResource(paramInt);
  }
  
  public void setValueBackground(int paramInt)
  {
    this.valueView.setBackgroundResource(paramInt);
  }
  
  /**
   * When the flag is true the string is parsed as HTML. The callback, if given, runs after the
   * text is set, so it can restyle the result.
   */
  protected void applyText(TextView paramTextView, boolean paramBoolean, String paramString, ViewCallback paramViewCallback)
  {
    paramTextView.setText(paramBoolean ? Html.fromHtml(paramString) : paramString);
    if (paramViewCallback != null) {
      paramViewCallback.onApply(paramTextView);
    }
  }
  
  public void setNameText(boolean paramBoolean, String paramString, ViewCallback paramViewCallback)
  {
    applyText(this.nameView, paramBoolean, paramString, paramViewCallback);
  }
  
  public void setNameText(boolean paramBoolean, String paramString)
  {
    applyText(this.nameView, paramBoolean, paramString, null);
  }
  
  public void setValueText(boolean paramBoolean, String paramString, ViewCallback paramViewCallback)
  {
    applyText(this.valueView, paramBoolean, paramString, paramViewCallback);
  }
  
  public void setValueText(boolean paramBoolean, String paramString)
  {
    applyText(this.valueView, paramBoolean, paramString, null);
  }
  
  /**
   * Hook to adjust a text view right after its text is applied.
   */
  public static abstract interface ViewCallback
  {
    public abstract void onApply(TextView paramTextView);
  }
}
