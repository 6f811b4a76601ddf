/*
 * A radio button that carries a string value besides its label; inflate builds one from a layout
 * whose root must be a MyRadioButton, or the cast fails.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class MyRadioButton extends RadioButton
{
    private String value;
    
    public MyRadioButton(Context context)
    {
        super(context);
    }
    
    public MyRadioButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public static MyRadioButton inflate()
    {
        return (MyRadioButton) AppUtils.inflate(R.layout.my_radio_button_without_circle);
    }
}
