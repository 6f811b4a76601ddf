package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The framework's LinearLayout: vertical by default, inflates a layout into itself and builds one
 * child per item through a factory.
 */
public class MyLinearLayout extends android.widget.LinearLayout {

	/**
	 * Makes the view of one item (the item may be null).
	 */
	public interface ItemViewFactory {
		View createItemView(Object item);
	}

	/**
	 * Height in px of each child added by setItems/addItemViews; 0 leaves them wrap_content.
	 */
	private int itemHeight = 0;

	public MyLinearLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public MyLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The layout defaults to vertical only when the XML gives no android:orientation.
		// Otherwise the framework's default, horizontal, would apply.
		if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
			setOrientation(VERTICAL);
		}
	}

	/**
	 * Inflates the layout into this view, so its ids can be found right after.
	 */
	public void inflateLayout(int layoutRes) {
		LayoutInflater.from(getContext()).inflate(layoutRes, this, true);
	}

	public void setItemHeight(int px) {
		itemHeight = px;
	}

	/**
	 * Replaces the children with one view per item.
	 */
	public void setItems(List<?> items, ItemViewFactory factory) {
		// This also removes any views added by inflateLayout.
		removeAllViews();
		addItemViews(0, items, factory);
	}

	/**
	 * Inserts one view per item, the first at startIndex.
	 */
	public void addItemViews(int startIndex, List<?> items, ItemViewFactory factory) {
		// startIndex must be between 0 and the current child count. Views are inserted in list
		// order.
		int index = startIndex;
		for (Object item : items) {
			View child = factory.createItemView(item);
			// Width follows the orientation at insert time: match_parent when vertical,
			// wrap_content when horizontal.
			int w = getOrientation() == VERTICAL ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
			// Any itemHeight of 0 or less means wrap_content.
			int h = itemHeight > 0 ? itemHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
			addView(child, index++, new LayoutParams(w, h));
		}
	}
}
