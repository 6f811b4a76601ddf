/*
 * Item factory for a histogram list: for each item it creates an inner PillarView of the given
 * histogram, binds the item to it and returns it.
 */
package com.jalletia.cfsy.util;

import android.view.View;

import com.jalletia.util.MyLinearLayout;

/**
 * Makes one pillar row of a histogram per HistogramItem.
 */
class PillarBinder implements MyLinearLayout.ItemViewFactory {
	final MyHorizontalHistogram histogram;

	PillarBinder(MyHorizontalHistogram histogram) {
		this.histogram = histogram;
	}

	@Override
	public View createItemView(Object item) {
		MyHorizontalHistogram.PillarView pillar = histogram.new PillarView(histogram.getContext());
		// Items must be HistogramItem instances, otherwise the cast throws.
		pillar.bindItem((MyHorizontalHistogram.HistogramItem) item);
		return pillar;
	}
}
