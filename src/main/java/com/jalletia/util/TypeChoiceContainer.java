/*
 * Stacks a TypeChoiceView, with spacing margins, above any content views added later. The item
 * setters forward to the choice view. addContent inserts views through AppUtils.insertView, using
 * the orientation the horizontal flag selects at the time of each call.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TypeChoiceContainer extends MyLinearLayout {
	/**
	 * Set only by setHorizontal and read on each addContent. Views added before the call still go
	 * in with VERTICAL.
	 */
	boolean horizontal = false;
	TypeChoiceView choiceView;

	public TypeChoiceContainer(Context context) {
		super(context);
		init();
	}

	public TypeChoiceContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		int spacing = AppUtils.getDimen(R.dimen.normal_spacing);
		params.setMargins(spacing, spacing, spacing, spacing);

		choiceView = new TypeChoiceView(getContext());
		addView(choiceView, params);
	}

	public void setHorizontal() {
		horizontal = true;
	}

	public void setItemsWithListener(int defaultIndex,
			ArrayList<TypeChoiceView.ChoiceItem> items, int lineCount,
			TypeChoiceView.ItemSelectListener listener) {
		choiceView.setItemsWithListener(defaultIndex, items, lineCount, listener);
	}

	public void setItems(ArrayList<TypeChoiceView.ChoiceItem> items,
			TypeChoiceView.ItemSelectListener listener) {
		choiceView.setDataList(items);
		// The defaults select the last item and put every item on one line. With 4 items the
		// default index is 3 and lineCount is 4. An empty list gives -1 and 0.
		setItemsWithListener(items.size() - 1, items, items.size(), listener);
	}

	public View addContent(View view) {
		// The view is returned so that wrapInScroll and addLayout can pass back what they
		// inserted.
		AppUtils.insertView(this, horizontal ? HORIZONTAL : VERTICAL, view);
		return view;
	}

	public View wrapInScroll(View view) {
		MyScrollView scrollView = new MyScrollView(getContext());
		// setFillViewport stretches short content to the scroll view's full height.
		scrollView.setFillViewport(true);
		scrollView.addView(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		return addContent(scrollView);
	}

	public View addLayout(int layoutId) {
		return addContent(AppUtils.inflate(layoutId));
	}
}
