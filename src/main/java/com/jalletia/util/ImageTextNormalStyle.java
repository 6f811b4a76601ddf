package com.jalletia.util;

import android.content.Context;

/**
 * The grid cell look of an ImageText: icon above the label, both centred.
 */
public class ImageTextNormalStyle extends ImageText {

	public ImageTextNormalStyle(Context context) {
		super(context);
		// Type 1 puts the icon above the label.
		setLayoutType(1);
	}
}
