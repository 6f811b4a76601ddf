/*
 * Stand-in for support-v4's SwipeRefreshLayout (absent from the served r7 jar): a layout around one
 * child that calls its listener when the child, scrolled to its top, is pulled down far enough, and
 * draws a bar in the first scheme colour while refreshing.
 */
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class SwipeRefreshLayout extends ViewGroup {

	public interface OnRefreshListener {
		void onRefresh();
	}

	private OnRefreshListener listener;
	private boolean refreshing = false;
	private float downY = -1;
	private final float distance;
	private final Paint paint = new Paint();

	public SwipeRefreshLayout(Context context) {
		this(context, null);
	}

	public SwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		distance = 64 * getResources().getDisplayMetrics().density;
		setWillNotDraw(false);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
		invalidate();
	}

	/**
	 * Only colorRes1 is used in this stub, and colorRes2 to colorRes4 are ignored, unlike the
	 * support library, which uses all four colours in its progress animation.
	 */
	public void setColorScheme(int colorRes1, int colorRes2, int colorRes3, int colorRes4) {
		paint.setColor(getResources().getColor(colorRes1));
		invalidate();
	}

	private View getTarget() {
		return getChildCount() > 0 ? getChildAt(0) : null;
	}

	private boolean targetAtTop() {
		View target = getTarget();
		return target == null || !target.canScrollVertically(-1);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = targetAtTop() ? ev.getY() : -1;
			return false;
		case MotionEvent.ACTION_MOVE:
			// Takes the gesture once it is a pull down from the top.
			return downY >= 0 && !refreshing && ev.getY() - downY > 0 && targetAtTop();
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			return true;
		case MotionEvent.ACTION_UP:
			if (downY >= 0 && !refreshing && ev.getY() - downY >= distance) {
				setRefreshing(true);
				if (listener != null) {
					listener.onRefresh();
				}
			}
			downY = -1;
			return true;
		case MotionEvent.ACTION_CANCEL:
			downY = -1;
			return true;
		default:
			return true;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		View target = getTarget();
		if (target != null) {
			target.measure(
					MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		View target = getTarget();
		if (target != null) {
			target.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
		}
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// This stub draws a still bar, 4dp high and in one colour, where the support library shows
		// an animated progress indicator.
		if (refreshing) {
			canvas.drawRect(0, 0, getWidth(), 4 * getResources().getDisplayMetrics().density, paint);
		}
	}
}
