package com.jalletia.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A grid of ImageText cells (icon above label) showing ImageText.ItemData items.
 */
public abstract class ImageTextGridView extends MyGridView {

	public ImageTextGridView(Context context) {
		super(context);
	}

	/**
	 * Styles a newly made cell; subclasses set its sizes and colours.
	 */
	public void styleItem(ImageText item) {
	}

	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		ImageText cell;
		if (convertView == null) {
			// New cells get the icon-above look and one styleItem call; reused cells keep that
			// style. Every item must be an ImageText.ItemData.
			cell = new ImageTextNormalStyle(getContext());
			styleItem(cell);
		} else {
			cell = (ImageText) convertView;
		}
		cell.bind((ImageText.ItemData) getItemAtPosition(position));
		return cell;
	}
}
