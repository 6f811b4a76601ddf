/*
 * Base loader for a comment list whose add button opens a publish popup; subclasses supply the
 * list view and the popup's editable content.
 */
package com.jalletia.diy;

import android.content.Context;
import android.widget.ScrollView;

import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.umeng.UMCmtListView;

public abstract class DiyCmtListLoader extends UMCmtListLoadder {

	/*****************必须重写的方法****************/
	abstract public UMCmtListView initViews(); //列表视图

	
	// 初始化
	public DiyCmtListLoader(Context context, String title, String popupTitle) {
		super(context);
		
		// initViews runs inside this constructor, before a subclass's own field initializers, so
		// overrides must not rely on them.
		commentListView = initViews();
		commentListView.setAddListener(new PublishClickListener(this, popupTitle));
		setup(commentListView, title, null);
	}
	
	
	UMCmtListView commentListView;
	/**
	 * Set by PublishClickListener when the popup is shown, and cleared by SubmitClickListener
	 * after posting.
	 */
	com.jalletia.dialog.PopupDialog dialog;
	String title;
	
	
	
	
	// 创建发布弹窗中的编辑内容
	public abstract DiyItemView createItemView();
	
	/**
	 * getItem returns the data to post, or null, in which case SubmitClickListener posts nothing
	 * and keeps the popup open.
	 */
	public abstract static class DiyItemView extends ScrollView {
		
		public DiyItemView(Context context) {
			super(context);
			setFillViewport(true);
		}
		
		public abstract UMCmtListLoadder.CommentData getItem();
	}
}
