/*
 * A LinearLayout holding an ImageView followed by a TextView. Because the icon is added first,
 * horizontal orientation puts it left of the label and vertical puts it above. The setters style
 * the two children or the whole cell, and bind fills both from an ItemData.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An icon with a label: icon left of the label (layout type 0, the default) or above it (1).
 */
public class ImageText extends LinearLayout {

	/**
	 * One cell's data: label text, icon drawable id and whatever the cell stands for.
	 */
	public static class ItemData {
		public String text;
		public int icon;
		public Object data;

		public ItemData() {
		}

		public ItemData(String text, int icon, Object data) {
			this.text = text;
			this.icon = icon;
			this.data = data;
		}
	}

	ImageView iconView;
	TextView labelView;

	public ImageText(Context context) {
		super(context);
		build();
	}

	public ImageText(Context context, AttributeSet attrs) {
		super(context, attrs);
		build();
	}

	private void build() {
		// Centres both children in whatever space the cell gets.
		setGravity(Gravity.CENTER);
		iconView = new ImageView(getContext());
		iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		labelView = new TextView(getContext());
		labelView.setGravity(Gravity.CENTER);
		addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		setLayoutType(0);
	}

	public void setLayoutType(int type) {
		// Only 1 gives vertical; 0 and every other value give horizontal.
		setOrientation(type == 1 ? VERTICAL : HORIZONTAL);
	}

	public void setIcon(int res) {
		iconView.setImageResource(res);
	}

	public void setIconSize(int w, int h) {
		// The cast holds because build gave the icon LinearLayout params; sizes are in pixels or
		// are the WRAP_CONTENT and MATCH_PARENT constants.
		LayoutParams lp = (LayoutParams) iconView.getLayoutParams();
		lp.width = w;
		lp.height = h;
		iconView.setLayoutParams(lp);
	}

	public void setIconBackground(int color) {
		iconView.setBackgroundColor(color);
	}

	public void setLabel(String label) {
		labelView.setText(label);
	}

	public String getLabel() {
		return labelView.getText().toString();
	}

	public void setLabelColor(int color) {
		labelView.setTextColor(color);
	}

	/**
	 * The size is in pixels.
	 */
	public void setLabelSize(int px) {
		labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
	}

	public void setLabelBackgroundColor(int color) {
		labelView.setBackgroundColor(color);
	}

	public void setLabelLayout(int w, int h) {
		// Same cast as for the icon, relying on the params that build set on the label.
		LayoutParams lp = (LayoutParams) labelView.getLayoutParams();
		lp.width = w;
		lp.height = h;
		labelView.setLayoutParams(lp);
	}

	public void setTextVisibility(int visibility) {
		labelView.setVisibility(visibility);
	}

	/**
	 * The background colour of the whole cell.
	 */
	public void setItemBackground(int color) {
		setBackgroundColor(color);
	}

	/**
	 * Size of this view as a cell of a grid or list.
	 */
	public void setViewSize(int w, int h) {
		// Replaces the params with AbsListView ones, so this fits only a view whose parent is a
		// list or grid.
		setLayoutParams(new AbsListView.LayoutParams(w, h));
	}

	public void bind(ItemData item) {
		setIcon(item.icon);
		// An icon id of 0 hides the icon view; the visibility is set on every bind, so a reused
		// cell does not keep the last item's state.
		iconView.setVisibility(item.icon == 0 ? View.GONE : View.VISIBLE);
		setLabel(item.text);
	}
}
