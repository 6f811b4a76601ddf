/*
 * Shows text choices as radio items inside a rounded box. setItemsWithListener stores the listener
 * before passing the items to MyRadioGroup.setupItems. createItem builds a ChoiceTextView for each
 * ChoiceItem and gives it the listener current at that moment, so a later listener reaches only
 * items created after the change. A checked item turns white on a rounded background and reports
 * itself to its listener through a posted callback. An unchecked item goes back to black on
 * transparent. computeHeight returns the height of all rows of items.
 */
package com.jalletia.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.radio_group.MyRadioGroup;

import java.util.ArrayList;

@SuppressLint("DefaultLocale")
public class TypeChoiceView extends MyRadioGroup {
	public static interface ItemSelectListener {
		public void onItemSelected(int index, ChoiceTextView view,
				ChoiceItem item);
	}

	public static class ChoiceItem {
		public String text;
		public Object tag;

		public ChoiceItem() {
		}

		public ChoiceItem(String text, Object tag) {
			this.text = text;
			this.tag = tag;
		}
	}

	/**
	 * An inner class, so each view belongs to its TypeChoiceView. It keeps its own position and
	 * listener from creation time.
	 */
	public class ChoiceTextView extends TextView implements MyRadioGroup.RadioItem {
		int position;
		ItemSelectListener listener;
		int selectedColor = AppUtils.getColor(R.color.white);
		int normalColor = AppUtils.getColor(R.color.black);

		public ChoiceTextView(Context context, ItemSelectListener listener,
				int position) {
			super(context);

			this.position = position;
			this.listener = listener;

			int spacing = AppUtils.getDimen(R.dimen.normal_spacing);
			setPadding(0, spacing, 0, spacing);
			setGravity(Gravity.CENTER);

			setTextSize(TypedValue.COMPLEX_UNIT_PX,
					AppUtils.getDimen(R.dimen.sp16));
		}

		@Override
		public void setChecked(final Object item) {
			setTextColor(selectedColor);
			setBackgroundResource(R.drawable.round_type_choice_checked);
			// notify the listener after the selection has been drawn
			AppUtils.postDelayed(new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					if (listener != null) {
						listener.onItemSelected(position, ChoiceTextView.this,
								(ChoiceItem) item);
					}
					// The return value of handleMessage is always false here; only the listener
					// call has an effect.
					return false;
				}
			}, 1);
		}

		@Override
		public void setUnchecked() {
			setTextColor(normalColor);
			setBackgroundColor(AppUtils.getColor(R.color.transparent));
		}
	}

	ItemSelectListener listener;
	String label = "";

	public TypeChoiceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TypeChoiceView(Context context) {
		super(context);
		init();
	}

	private void init() {
		setBackgroundResource(R.drawable.round_type_choice_normal);
		setSelector(R.drawable.transparent);
	}

	private int getItemHeight() {
		return AppUtils.getDimen(R.dimen.dp35);
	}

	/**
	 * rows is the item count divided by the column count, rounded up. For example, 5 items in 2
	 * columns give 2 rows plus 1 for the remainder, so 3 × dp35. Zero columns throw
	 * ArithmeticException, and this or any other exception yields 0.
	 */
	public int computeHeight() {
		try {
			int height = getItemHeight();
			int itemCount = getItems().size();
			int rows = itemCount / getColumnCount();
			if (itemCount % getColumnCount() != 0) {
				rows += 1;
			}
			return rows * height;
		} catch (Exception e) {
		}
		return 0;
	}

	public void setItems(ArrayList<? extends Object> items, ItemSelectListener listener) {
		// Uses the same defaults as TypeChoiceContainer.setItems: the last item is selected and
		// every item goes on one line.
		setItemsWithListener(items.size() - 1, items, items.size(), listener);
	}

	public void setItemsWithListener(int defaultIndex,
			ArrayList<? extends Object> items, int lineCount,
			ItemSelectListener listener) {
		this.listener = listener;
		super.setupItems(defaultIndex, items, lineCount);
	}

	public void setOuterMargin(int margin) {
		// Replaces any existing layout params with match-parent width, wrap-content height and
		// equal margins on all four sides.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(margin, margin, margin, margin);
		setLayoutParams(params);
	}

	@Override
	public MyRadioGroup.RadioItem createItem(int position, Object item) {
		// Every item must be a ChoiceItem, even though the setters accept any element type.
		ChoiceItem choice = (ChoiceItem) item;
		ChoiceTextView textView = new ChoiceTextView(getContext(), listener,
				position);
		textView.setText(choice.text);
		return textView;
	}

	/**
	 * This class only ever sets label to an empty string.
	 */
	public String getLabel() {
		return label;
	}
}
