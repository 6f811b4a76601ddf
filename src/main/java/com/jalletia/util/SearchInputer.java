/*
 * Lays out a single-line MyEditText and a search Button in one row. Taps on the button go to a
 * SearchClickListener built with this view, and setOnSearchListener stores its listener in
 * searchListener.
 */
package com.jalletia.util;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 一行搜索栏：输入框和“搜索”按钮，点按钮把输入的文字交给OnSearchListener并收起键盘
 */
public class SearchInputer extends LinearLayout {
	MyEditText inputView;
	MyEditText.OnSearchListener searchListener = null;

	public SearchInputer(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		inputView = new MyEditText(context);
		inputView.setSingleLine(true);
		// Width 0 with weight 1 lets the input take the row width the button leaves; both views
		// fill the row height.
		addView(inputView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		Button searchButton = new Button(context);
		searchButton.setText(R.string.search);
		searchButton.setOnClickListener(new SearchClickListener(this));
		addView(searchButton, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
	}

	public MyEditText getEditText() {
		return inputView;
	}

	public void setOnSearchListener(MyEditText.OnSearchListener listener) {
		this.searchListener = listener;
	}
}
