/*
 * A vertical layout that stacks content views above a single comment bar. addTopView and
 * addScrollableView insert at index 0 with zero height and weight 1, so content fills whatever
 * height the bar leaves. setCommentData appends the bar at the end and replaces any previous one.
 * create adds a header first and then builds the bar.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.jalletia.chat.CommentRowBuilder.ItemKey;
import com.jalletia.util.AppUtils;
import com.jalletia.util.UrlPageLoadder;

public class MyCommentView extends LinearLayout{
	CommentBar commentBar;
	View currentView = null;
	
	public MyCommentView(Context context) {
		super(context);
		init();
	}

	private void init() {
		setOrientation(VERTICAL);
	}
	
	public MyCommentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	
	public View addViewById(int layoutId){
		return addTopView(AppUtils.inflate(layoutId));
	}
	
	/**
	 * 添加最顶层的视图
	 * 高度按权重填满剩余空间
	 */
	public View addTopView(View v){
		// Each call inserts at index 0, so a view added later sits above the ones added before it.
		addView(v, 0, new LayoutParams(LayoutParams.FILL_PARENT, 0, 1));
		return v;
	}
	
	
	/**
	 * 文章的按页加载控件放在评论栏上面
	 */
	public void setPageLoader(UrlPageLoadder loader){
		addTopView(loader);
	}
	
	public View addScrollableView(View v){
		ScrollView s = new ScrollView(getContext());
		s.addView(v);
		// The scroll wrapper gets the top-view layout, but the inner view is returned so callers
		// can keep filling it.
		addView(s, 0, new LayoutParams(LayoutParams.FILL_PARENT, 0, 1));
		return v;
	}
	
	public void setCommentData(ItemKey key){
		// Only the bar built by the previous call is removed, so repeated calls swap the bar
		// instead of stacking bars.
		if(currentView != null)
			removeView(currentView);
		
		commentBar = new CommentBar(getContext(), key);
		currentView = commentBar.createView(false);
		// Index -1 appends, which keeps the bar below every top view.
		addView(currentView, -1, CommentBar.LAYOUT_PARAMS);
	}
	
	public void setCommentText(String forwardParam,String key){
		setCommentData(new ItemKey(forwardParam, key));
	}
	
	public void setHidden(boolean hidden){
		if(currentView != null)
			AppUtils.setGone(currentView, hidden);
	}
	
	
	public static MyCommentView create(Context context, View header, String forwardParam, String key){
		MyCommentView v = new MyCommentView(context);
		v.addTopView(header);
		v.setCommentText(forwardParam, key);
		return v;
	}
	
	
}
