/*
 * Adds a padded body TextView as the content of a titled container and can hide the whole view
 * when the text is empty. setText, setTextOrHide and setHtmlText all decide visibility first. They
 * set text only when the view stays shown.
 */
package com.jalletia.title_container;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

public class TitleText
  extends TitleContainerView
{
  TextView textView;
  /**
   * Assigned after the super constructor returns and before this class's initViews runs, so the
   * padding is ready there. The super constructor has already added the title above.
   */
  int paddingSize = AppUtils.getDimen(R.dimen.dp10);
  
  public TitleText(Context context)
  {
    super(context);
    initViews();
  }
  
  public TitleText(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initViews();
  }
  
  private void initViews()
  {
    this.textView = ((TextView)AppUtils.inflate(R.layout.textview_normal_font));
    this.textView.setPadding(this.paddingSize, this.paddingSize, this.paddingSize, this.paddingSize);
    AppUtils.setupTextView(this.textView);
    setContent(this.textView);
  }
  
  // Hides this view when hiding is requested and the text is empty; returns whether it was hidden.
  boolean updateVisibility(String text, boolean hideIfEmpty)
  {
    boolean hide;
    if (hideIfEmpty && ((text == null) || (text.length() == 0))) {
      hide = true;
    } else {
      hide = false;
    }
    AppUtils.setGone(this, hide);
    return hide;
  }
  
  public void setTextOrHide(String text, boolean hideIfEmpty)
  {
    if (!updateVisibility(text, hideIfEmpty)) {
      // When the view is hidden the old text is kept. setText("") hides the view but leaves the
      // last text in place, while setTextOrHide("", false) shows an empty text.
      this.textView.setText(text);
    }
  }
  
  public void setText(String text)
  {
    setTextOrHide(text, true);
  }
  
  public void setHtmlText(String html)
  {
    if (!updateVisibility(html, true)) {
      this.textView.setText(Html.fromHtml(html));
    }
  }
}
