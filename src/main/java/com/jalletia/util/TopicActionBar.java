/*
 * Lays out action items side by side on a bordered background, each taking an equal share of the
 * width. addItemAt gives every item zero width and weight 1. With wrap set, the item is first
 * fixed to an iconSize square inside a centered vertical wrapper. The nested LikeAction and
 * CommentAction are IconText widgets that share the label color and size and show a count clamped
 * to zero or more. FavoriteIcon switches its background between two drawables.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class TopicActionBar extends MyLinearLayout {
	private void init() {
		setOrientation(HORIZONTAL);
		setBackgroundResource(R.drawable.white_border_gray);
		setGravity(Gravity.CENTER);
	}

	/**
	 * These constants are read through AppUtils once, when the class is initialized.
	 */
	public final static int textColor = AppUtils.getColor(R.color.font_black_3);
	public final static int textSize = AppUtils.getDimen(R.dimen.sp15);
	public final static int iconSize = AppUtils.getDimen(R.dimen.dp22);

	public static class LikeAction extends IconText {
		public static class LikeState {
			boolean liked;
			int count;

			public LikeState(boolean liked, int count) {
				super();
				this.liked = liked;
				this.count = count;
			}

		}

		public LikeAction(Context context) {
			super(context);
			setLabelColor(textColor);
			setLabelSize(textSize);
		}

		public void setLikeState(LikeState state) {
			setIcon(state.liked ? R.drawable.like : R.drawable.unlike);
			// A negative count shows as 0, for example -3 shows "0".
			setLabel(String.valueOf(Math.max(state.count, 0)));
		}
	}

	public static class CommentAction extends IconText {
		public CommentAction(Context context) {
			super(context);
			setIcon(R.drawable.cmt_icon);
			setLabelColor(textColor);
			setLabelSize(textSize);
		}

		public void setCount(int count) {
			setLabel(String.valueOf(Math.max(count, 0)));
		}

		public int getCount() {
			// Reads the count back from the label text. Integer.parseInt throws
			// NumberFormatException if the label is not an integer.
			return Integer.parseInt(getLabel());
		}
	}

	public static class FavoriteIcon extends ImageView {
		public FavoriteIcon(Context context) {
			super(context);
		}

		public void setFavorite(boolean fav) {
			setBackgroundResource(fav
					? R.drawable.umeng_comm_favorites_pressed
					: R.drawable.umeng_comm_favorites_normal);
		}
	}

	public TopicActionBar(Context context) {
		super(context);
		init();
	}

	public TopicActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void addItem(View view, boolean wrap) {
		// An index of -1 makes addItemAt append at the end.
		addItemAt(view, -1, wrap);
	}

	public void addItemAt(View view, int index, boolean wrap) {
		// Zero width plus weight 1 splits the bar evenly: three items in a 300 px bar get 100 px
		// each.
		LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
		params.weight = 1;

		if (wrap) {
			LinearLayout parent = new LinearLayout(getContext());
			parent.setOrientation(LinearLayout.VERTICAL);
			parent.setGravity(Gravity.CENTER);
			// The wrapped view is fixed to iconSize by iconSize, and the wrapper, not the view,
			// receives the weighted params.
			parent.addView(view, iconSize, iconSize);
			view = parent;
		}

		if (index > -1) {
			addView(view, index, params);
		} else {
			addView(view, params);
		}
	}

}
