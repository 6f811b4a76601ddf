/*
 * On click, passes the input view's current text to searchListener if one is set, then calls
 * finishInput on the input view whether or not a listener exists.
 */
package com.jalletia.util;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 搜索按钮点击事件监听器
 */
class SearchClickListener implements OnClickListener {
	/**
	 * 搜索输入视图对象
	 */
	final SearchInputer inputer;

	/**
	 * 构造函数
	 *
	 * @param inputer 搜索输入视图对象
	 */
	SearchClickListener(SearchInputer inputer) {
		super();
		this.inputer = inputer;
	}

	/**
	 * 响应按钮点击事件
	 */
	@Override
	public void onClick(View v) {
		if(inputer.searchListener!=null){
			inputer.searchListener.onSearch(inputer.inputView.getText().toString());
		}
		inputer.inputView.finishInput();
	}
}
