package com.jalletia.util;

import android.content.Context;

/**
 * An action of an action bar: icon left of its label.
 */
public class IconText extends ImageText {

	public IconText(Context context) {
		// Keeps ImageText's default layout type 0: icon left of label.
		super(context);
	}
}
