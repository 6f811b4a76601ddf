/*
 * Builds the frame of a floating window: a padded, horizontally centered layout with a gradient
 * background, inflated from a layout whose close and back buttons get listeners that hold this
 * frame. attachView later inserts the caller's content view ahead of those inflated children and
 * stores its size record in windowView.
 */
package com.jalletia.float_window;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

public class FloatWindowLayout extends MyLinearLayout{

	ViewSize windowView;
	
	public static class ViewSize{
		View view;
		int maxSide;
		int minSide;
		FloatWindowService service;
		
		public ViewSize(View view,int maxSide,int minSide) {
			this.view = view;
			// Sorting the two sides here lets callers pass them in either order; for 200 and 300,
			// maxSide becomes 300 and minSide 200.
			this.maxSide = Math.max(maxSide, minSide);
			this.minSide = Math.min(maxSide, minSide);
		}
	}
		
	public View attachView(ViewSize viewSize){
		windowView = viewSize;
	    // Zero height with weight 1 makes the content take whatever space the inflated children
	    // leave, when the layout stacks vertically.
	    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
	    p.weight = 1;
		addView(windowView.view,0,p);
	    return windowView.view;
	}
	
	public FloatWindowLayout(final Context context) {
		super(context);
		this.setGravity(Gravity.CENTER_HORIZONTAL);
		this.setBackgroundResource(R.drawable.gradient_green);
    	inflateLayout(R.layout.float_window_big);
    	int spacing = AppUtils.getDimen(R.dimen.normal_spacing);
    	setPadding(spacing, spacing, spacing, spacing);
    	Button close = (Button)findViewById(R.id.close);
    	Button back = (Button)findViewById(R.id.back);
    	close.setOnClickListener(new CloseClickListener(this));
    	back.setOnClickListener(new BackClickListener(this,context));
	}

}
