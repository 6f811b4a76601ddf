/*
 * Builds a vertical block of three text lines: a title, a body and a right-aligned toggle line
 * under it. setData stores the title and both body texts, with paragraphs indented by
 * StringUtils.indentParagraphs, and shows the body that matches the public expanded flag. A click
 * on the toggle line calls toggle only when a ToggleCallback is set and its canExpand returns
 * true. toggle flips the flag, swaps the body text and relabels the toggle line. The constructors
 * build all views, so every setter works right after construction.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextOpener extends LinearLayout {

	public static class TextContent {
		public String title = "";
		public String collapsedText = "";
		public String expandedText = "";
	}

	public static interface ToggleCallback {
		public boolean canExpand();
	}

	/**
	 * Pairs a TextView with style values that wait until apply runs. apply copies only values that
	 * differ from their unset markers: 0 for color and background, and a non-positive size or a
	 * negative gravity. A text color of exactly 0 can therefore never be applied through this
	 * class.
	 */
	class TextItem {
		TextView view;

		int gravity;
		int textColor;
		float textSize;
		int backgroundRes;
		OnClickListener clickListener;

		public TextItem(Context context) {
			view = new TextView(context);
			textColor = 0;
			backgroundRes = 0;
			gravity = -1;
			textSize = -1;
			clickListener = null;
		}

		void apply() {
			if (textColor != 0) {
				view.setTextColor(textColor);
			}
			if (backgroundRes != 0) {
				view.setBackgroundResource(backgroundRes);
			}
			if (textSize > 0) {
				view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			}
			// A gravity replaces the view's layout params with new wrap-content params. The toggle
			// item gets them before addView(view), which then keeps these params, so its right
			// gravity holds.
			if (gravity >= 0) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.gravity = gravity;
				view.setLayoutParams(params);
			}
			// This runs even when clickListener is null, so the items left without a listener get
			// a null listener here.
			view.setOnClickListener(clickListener);
		}
	}

	protected TextItem titleHolder;
	protected TextItem contentHolder;
	protected TextItem toggleHolder;

	protected TextContent data;
	ToggleCallback listener = null;
	public boolean expanded = false;

	public TextOpener(Context context, AttributeSet attrs) {
		super(context, attrs);
		data = new TextContent();
		initViews();
	}

	public TextOpener(Context context) {
		super(context);
		data = new TextContent();
		initViews();
	}

	private void initViews() {
		int padding = AppUtils.getDimen(R.dimen.dp10);

		setOrientation(LinearLayout.VERTICAL);
		setPadding(0, padding, 0, padding);

		titleHolder = new TextItem(getContext());
		titleHolder.textColor = AppUtils.getColor(R.color.font_biao_ti2);
		titleHolder.textSize = AppUtils.getDimen(R.dimen.normal_font_size);
		titleHolder.backgroundRes = R.color.font_title_text_bg;
		titleHolder.apply();
		// Padding is set after apply because apply never touches padding.
		titleHolder.view.setPadding(padding / 2, 0, padding / 2, 0);
		addView(titleHolder.view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);

		contentHolder = new TextItem(getContext());
		contentHolder.textColor = AppUtils.getColor(R.color.font_zheng_wen2);
		contentHolder.textSize = AppUtils.getDimen(R.dimen.sp16);
		contentHolder.apply();
		addView(contentHolder.view);
		// The extra spacing uses integer division, so a padding of 25 px adds 2 px to each line,
		// on top of the 1.3 multiplier.
		contentHolder.view.setLineSpacing(padding / 10, 1.3f);

		toggleHolder = new TextItem(getContext());
		// The toggle line copies the body's font size rather than loading its own.
		toggleHolder.textSize = contentHolder.textSize;
		toggleHolder.gravity = Gravity.RIGHT;
		toggleHolder.clickListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					if (listener.canExpand()) {
						toggle();
					}
				}
			}
		};
		toggleHolder.apply();
		// This runs after apply because apply only handles a single int color. The ColorStateList
		// gives colors that follow the view's state.
		toggleHolder.view.setTextColor(AppUtils
				.getColorStateList(R.drawable.s_font_green_black));
		addView(toggleHolder.view);

		// Sets the first label while expanded is still false.
		refreshToggleText();
	}

	public void setToggleListener(ToggleCallback listener) {
		this.listener = listener;
	}

	public void refreshToggleText() {
		toggleHolder.view.setText(expanded ? "--点击收起--" : "--点击展开全部内容--");
	}

	/**
	 * The fields are copied into this view's own TextContent, so the caller's object is not kept.
	 * Only the two body texts are indented; the title is used as given.
	 */
	public void setData(TextContent content) {
		data.title = content.title;
		data.expandedText = StringUtils.indentParagraphs(content.expandedText);
		data.collapsedText = StringUtils
				.indentParagraphs(content.collapsedText);

		contentHolder.view.setText(getDisplayText());
		titleHolder.view.setText(data.title);
	}

	private String getDisplayText() {
		return expanded ? data.expandedText : data.collapsedText;
	}

	/**
	 * Public and unguarded, so a direct call flips the state even when canExpand would return
	 * false.
	 */
	public void toggle() {
		expanded = !expanded;
		contentHolder.view.setText(getDisplayText());
		refreshToggleText();
	}

}
