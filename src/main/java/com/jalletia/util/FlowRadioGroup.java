/*
 * Lays its radio buttons out in columnCount equal columns, filling each row left to right before
 * starting the next. Both onMeasure and onLayout take the column width from the padded width and
 * each row's height from its tallest child.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A radio group that lays its buttons out row by row, a given number to a row, each button as wide
 * as a column.
 */
public class FlowRadioGroup extends SingleCheckedGroup {
	/**
	 * Must be at least 1, because measuring and layout divide the width by it.
	 */
	private int columnCount = 1;

	public FlowRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Replaces the buttons and checks the one at checkedIndex.
	 */
	public void setButtons(MyRadioButton[] buttons, int checkedIndex) {
		// Old buttons are dropped first, so the group holds just the given ones; checkedIndex must
		// be a valid index into buttons.
		removeAllViews();
		for (MyRadioButton button : buttons) {
			addView(button);
		}
		check(buttons[checkedIndex].getId());
	}

	public void setColumnCount(int count) {
		columnCount = count;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Leftover pixels are dropped: width 300 with 10px padding on each side and 3 columns
		// gives 280 / 3 = 93.
		int columnWidth = (width - getPaddingLeft() - getPaddingRight()) / columnCount;
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int available = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
		// Rounds up: 7 buttons in 3 columns make 3 rows, and the last row holds one button.
		int rows = (getChildCount() + columnCount - 1) / columnCount;
		int height = getPaddingTop() + getPaddingBottom();
		for (int row = 0; row < rows; row++) {
			int rowHeight = 0;
			for (int i = row * columnCount; i < Math.min(getChildCount(), (row + 1) * columnCount); i++) {
				View child = getChildAt(i);
				// With a fixed height and one row, the buttons fill it.
				int childHeightSpec = heightMode == MeasureSpec.EXACTLY && rows == 1
						? MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY)
						: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
				child.measure(MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY), childHeightSpec);
				rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
			}
			height += rowHeight;
		}
		// The width is taken as the parent gives it; the height is the padding plus the row
		// heights, limited by the parent's height spec.
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int columnWidth = (r - l - getPaddingLeft() - getPaddingRight()) / columnCount;
		int top = getPaddingTop();
		for (int row = 0; row * columnCount < getChildCount(); row++) {
			int rowHeight = 0;
			for (int i = row * columnCount; i < Math.min(getChildCount(), (row + 1) * columnCount); i++) {
				View child = getChildAt(i);
				// Example: the third button of a row, with column width 93 and padding 10, starts
				// at 10 + 2 * 93 = 196.
				int left = getPaddingLeft() + (i - row * columnCount) * columnWidth;
				child.layout(left, top, left + columnWidth, top + child.getMeasuredHeight());
				rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
			}
			top += rowHeight;
		}
	}
}
