package com.jalletia.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * The favourite (收藏) star: a tap toggles it, tells the listener and shows a tip.
 */
public class ShouCangView extends ImageView {

	public interface SaveListener {
		void onSavedChanged(boolean saved);
	}

	boolean saved = false;
	SaveListener saveListener = null;

	public ShouCangView(Context context) {
		super(context);
		// The unsaved icon is shown from the start.
		setSaved(false);
		setOnClickListener(new FavoriteClickListener(this));
	}

	/**
	 * This changes only the state and the icon. It never calls saveListener.
	 */
	public void setSaved(boolean saved) {
		this.saved = saved;
		setImageResource(saved ? R.drawable.umeng_comm_favorites_pressed : R.drawable.umeng_comm_favorites_normal);
	}
}
