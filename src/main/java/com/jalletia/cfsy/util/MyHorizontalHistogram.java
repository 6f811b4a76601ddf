/*
 * Draws a horizontal bar chart. Callers fill a HistogramData with a maximum and with name and
 * value string pairs, then pass it to setData. setData copies the maximum into the histogram's
 * maxValue field and hands the items to setItems with a PillarBinder. Each item is shown by a
 * PillarView, which prints the name and value and sizes its bar by scaling MAX_PILLAR_WIDTH by the
 * item's value over maxValue.
 */
package com.jalletia.cfsy.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.cfsy.R;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;

import java.util.ArrayList;

public class MyHorizontalHistogram extends MyLinearLayout {
	/**
	 * Read once when the class loads. A pillar whose value equals maxValue gets exactly this
	 * width.
	 */
	public static final int MAX_PILLAR_WIDTH = AppUtils.getDimen(R.dimen.dp300);

	public static class HistogramItem {
		String name;
		String value;

		/**
		 * Values are kept as strings. A null or non-numeric value throws inside parseInt, the
		 * catch swallows it, and the result is 0, which gives a zero-width bar.
		 */
		public int getValue() {
			int r = 0;
			try {
				r = Integer.parseInt(value);
			} catch (Exception e) {
			}
			return r;
		}
	}

	public static class HistogramData {
		public HistogramData(int maxValue) {
			this.maxValue = maxValue;
		}

		int maxValue;
		ArrayList<HistogramItem> items = new ArrayList<HistogramItem>();

		/**
		 * Returns the data's own item list rather than a copy, so later changes to that list
		 * change what setData will show.
		 */
		public ArrayList<HistogramItem> addItem(String name, String value) {
			HistogramItem histogramItem = new HistogramItem();
			histogramItem.name = name;
			histogramItem.value = value;
			items.add(histogramItem);
			return items;
		}
	}

	/**
	 * This class is not static, so bindItem reads the enclosing histogram's maxValue directly.
	 */
	class PillarView extends MyLinearLayout {
		TextView nameView;
		TextView valueView;
		TextView pillarView;

		public PillarView(Context context) {
			super(context);
			inflateLayout(R.layout.pillar_horizontal);
			this.setGravity(Gravity.CENTER_VERTICAL);
			nameView = (TextView) this.findViewById(R.id.name);
			valueView = (TextView) this.findViewById(R.id.value);
			pillarView = (TextView) this.findViewById(R.id.pillar);
		}

		public void bindItem(HistogramItem item) {
			nameView.setText(item.name);
			valueView.setText(item.value);
			// Only the width varies per item. The height is fixed at the dp20 dimension.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					scaleWidth(MAX_PILLAR_WIDTH, maxValue, item.getValue()),
					AppUtils.getDimen(R.dimen.dp20));
			pillarView.setLayoutParams(layoutParams);
		}

		/**
		 * Multiplies before dividing so truncation happens once: maxWidth 600, maxValue 50, value 20
		 * gives 12000 / 50 = 240. maxValue must be nonzero, and a value above it gives a width past
		 * maxWidth.
		 */
		int scaleWidth(int maxWidth, int maxValue, int value) {
			return maxWidth * value / maxValue;
		}
	}

	public MyHorizontalHistogram(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyHorizontalHistogram(Context context) {
		super(context);
	}

	int maxValue = 0;

	public void setData(HistogramData data) {
		// Stored before setItems because PillarView.bindItem scales each pillar against this
		// field.
		maxValue = data.maxValue;
		needsRedraw = true;
		setItems(data.items, new PillarBinder(this));
	}

	boolean needsRedraw = true;
}
