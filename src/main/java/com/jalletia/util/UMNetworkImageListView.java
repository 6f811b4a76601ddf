/*
 * Adds one ListImageView per ImageItem, each at full width with spacing margins on all sides. Each
 * view loads the item's middleImageUrl and remembers its index in the list. Clicks go to a
 * ListImageClickListener built with that view. An ImageBrowser is created once in the constructor.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.jalletia.community.ImageBrowser;
import com.jalletia.community.ReplyPoster;
import com.umeng.comm.core.beans.ImageItem;

import java.util.List;

public class UMNetworkImageListView extends MyLinearLayout {
	List<ImageItem> items;
	int spacing;
	ImageBrowser container;

	public UMNetworkImageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		spacing = AppUtils.getDimen(R.dimen.normal_spacing);
		setGravity(Gravity.CENTER_HORIZONTAL);
		container = new ImageBrowser(getContext());
		setPadding(spacing, spacing, spacing, spacing);
	}

	class ListImageView extends UMNetworkImageView {
		int position;

		public ListImageView(Context context) {
			super(context);

			// When the URL is empty, only the not-found placeholder is shown, and it is also the
			// loading image.
			setPlaceholder(R.drawable.umeng_comm_not_found);
			setAdjustViewBounds(true);

			setOnClickListener(new ListImageClickListener(this));
		}

		public void bindImage(String url, int position) {
			this.position = position;
			a(url);
		}
	}

	public void setImages(List<ImageItem> images) {
		// The list is kept by reference. Views are added without removing earlier ones, so a
		// second call shows both sets.
		items = images;

		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		params.setMargins(spacing, spacing, spacing, spacing);

		// Positions follow list order from 0, so the third image gets position 2.
		int index = 0;
		for (ImageItem imageItem : images) {
			ListImageView listImageView = new ListImageView(getContext());
			listImageView.bindImage(imageItem.middleImageUrl, index++);
			addView(listImageView, params);
		}
	}

	public void reset() {
		// Only calls ReplyPoster.reset. The image views and the stored list stay as they are.
		ReplyPoster.reset();
	}
}
