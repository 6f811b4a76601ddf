/*
 * Wraps NetworkImageView with a settable placeholder. a shows the placeholder when the path is
 * empty. Otherwise it loads the path with options that request the original image, show a fixed
 * drawable on failure and use the placeholder while loading.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;

import com.umeng.comm.core.imageloader.ImgDisplayOption;
import com.umeng.comm.ui.widgets.NetworkImageView;

public class UMNetworkImageView extends NetworkImageView {
	public UMNetworkImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public UMNetworkImageView(Context context) {
		super(context);
		init();
	}

	private void init() {
		willNotCacheDrawing();
	}

	/**
	 * -1 marks that no placeholder is set. The empty-path branch uses it only when it is positive,
	 * while the load path passes it to setLoadingResId unchanged.
	 */
	int placeholderRes = -1;

	public void setPlaceholder(int resId) {
		placeholderRes = resId;
	}

	/**
	 * When isEmpty holds for the path, only the placeholder is shown and nothing is loaded.
	 */
	@Override
	public void a(String urlPath) {
		if (StringUtils.isEmpty(urlPath)) {
			if (placeholderRes > 0) {
				setImageResource(placeholderRes);
			}
			return;
		}

		ImgDisplayOption option = new ImgDisplayOption();
		option.requestOrigin = true;
		option.setLoadFailedResId(R.drawable.load_img_failed);
		option.setLoadingResId(placeholderRes);
		super.a(urlPath, option);
	}
}
