/*
 * A horizontal bar, aligned right and centred vertically, inflated from a layout that holds a like
 * view and a comment icon. Both icons are sized to iconSize. bindComment connects both icons to
 * the same key: the like view goes through a LikeManager and the comment icon gets an ItemKey.
 * Callers can append more views with addViewWithMargin.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.jalletia.chat.CommentRowBuilder.ItemKey;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

public class UMActionBar extends MyLinearLayout{
	/**
	 * Computed once when the class loads and shared by every bar.
	 */
	public static final int iconSize = AppUtils.getDimen(R.dimen.dp20);
	UMLikeView likeView;
	UMCmtIconView cmtIconView;
	UMLikeView.LikeManager likeManager;
	
	private void initViews() {
		inflateLayout(R.layout.um_action_bar);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		int space = AppUtils.getDimen(R.dimen.normal_spacing);
		setPadding(space, space, space, space);
		
		likeView = (UMLikeView) findViewById(R.id.like);
		likeView.setIconSize(iconSize, iconSize);
		likeView.setLayoutType(0);
		
		cmtIconView = (UMCmtIconView) findViewById(R.id.cmt_icon);
		cmtIconView.setIconSize(iconSize, iconSize);
	}
	
	
	public UMActionBar(Context context) {
		super(context);
		initViews();		
	}


	public UMActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	
	public void addViewWithMargin(View v, int width, int height){
		int margin = AppUtils.getDimen(R.dimen.dp15);
		LinearLayout.LayoutParams param = new LayoutParams(width, height);
		// Only a left margin is set, so each appended view is spaced from the view before it.
		param.setMargins(margin, 0, 0, 0);
		addView(v, param);
	}

	
	public void bindComment(String forwardParam,String key,UMLikeView.LikeManager likeManager){
		// The manager reuses a cached service when it has already seen this key, so rows with the
		// same key share like state.
		likeManager.bindView(likeView, key);
		cmtIconView.setComment(new ItemKey(forwardParam, key));
	}


}
