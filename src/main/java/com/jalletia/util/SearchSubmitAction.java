/*
 * Routes both a search-button click and a keyboard editor action to SearchEditText.submit().
 */
package com.jalletia.util;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

/**
 * 搜索栏的“搜索”按钮和键盘搜索键：提交输入
 */
class SearchSubmitAction implements OnClickListener, OnEditorActionListener {
	final MyEditText.SearchEditText searchView;

	SearchSubmitAction(MyEditText.SearchEditText searchView) {
		this.searchView = searchView;
	}

	@Override
	public void onClick(View v) {
		searchView.submit();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Any action id submits, and returning true marks the action as handled.
		searchView.submit();
		return true;
	}
}
