package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * A group of MyRadioButtons of which one is checked; a ButtonStyler gives the buttons their look.
 */
public class SingleCheckedGroup extends RadioGroup {

	public interface ButtonStyler {
		void style(MyRadioButton button);
	}

	/**
	 * This is the only constructor, so the group is built from XML layouts.
	 */
	public SingleCheckedGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
