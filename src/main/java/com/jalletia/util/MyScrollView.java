/*
 * A scroll view that also turns mostly horizontal flings into left or right swipe events for a
 * SwipeListener, while other touches scroll as usual.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
	SwipeListener swipeListener = null;
	private GestureDetector gestureDetector;

	class FlingListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			if (e1 == null || e2 == null)
				return false;
			// Ignore flings that are more vertical than horizontal.
			if (Math.abs(e2.getY() - e1.getY()) > Math.abs(e2.getX() - e1.getX()))
				return false;

			float xmove = e2.getX() - e1.getX();
			// A fling needs more than 20 px of horizontal travel; e.g. x from 100 to 150 gives
			// xmove 50 and onSwipe(true). It is consumed even when no listener is set.
			if (Math.abs(xmove) > 20) {
				if (MyScrollView.this.swipeListener != null) {
					MyScrollView.this.swipeListener.onSwipe(xmove > 0);
				}
				return true;
			}

			return false;
		}
	}

	public void setSwipeListener(SwipeListener swipeListener) {
		this.swipeListener = swipeListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// An event taken by the detector is not passed to ScrollView, so it does not also scroll.
		if (gestureDetector.onTouchEvent(event))
			return true;
		else
			return super.onTouchEvent(event);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setFadingEdgeLength(0);
		this.gestureDetector = new GestureDetector(new FlingListener());
	}

	public MyScrollView(Context context) {
		super(context);
		// Only this constructor fills the viewport; the other two do not set it.
		this.setFillViewport(true);
		this.setFadingEdgeLength(0);
		this.gestureDetector = new GestureDetector(new FlingListener());
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setFadingEdgeLength(0);
		this.gestureDetector = new GestureDetector(new FlingListener());
	}

	public View addChildLayout(int id)
	{
		return addChildView(AppUtils.inflate(id));
	}
	
	public View addChildView(View view)
	{
		// ScrollView holds a single child, so a second call throws IllegalStateException.
		this.addView(view,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		return view;
	}

	public static interface SwipeListener
	{
		public void onSwipe(boolean right);
	}
}
