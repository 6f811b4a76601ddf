/*
 * Builds the bar under an article: a heart like button and a comment-count button for one key,
 * right-aligned. createView picks large or small variants. Both views take the key's second part,
 * and the comment button also gets the whole key.
 */
package com.jalletia.umeng;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.jalletia.chat.CommentRowBuilder.ItemKey;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

/**
 * 文章页底部的评论栏：这个键的赞（点一下赞/取消）和评论数（点一下打开评论页）。
 */
public class CommentBar {

	/**
	 * Fixed 45dp height at full width, for callers that add the bar to a LinearLayout.
	 */
	public static final LinearLayout.LayoutParams LAYOUT_PARAMS = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT, AppUtils.getDimen(R.dimen.dp45));

	final Context context;
	final ItemKey key;

	public CommentBar(Context context, ItemKey key) {
		this.context = context;
		this.key = key;
	}

	/**
	 * large为true时用图标在上、文字在下的大按钮，否则用深色栏上的小按钮。
	 */
	public View createView(boolean large) {
		LinearLayout bar = new LinearLayout(context);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		// Right gravity puts the buttons at the trailing edge, centred vertically.
		bar.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
		int space = AppUtils.getDimen(R.dimen.normal_spacing);
		bar.setPadding(space, 0, space, 0);

		UMLikeView likeView;
		UMCmtIconView cmtView;
		if (large) {
			likeView = UMLikeView.createLarge(context, key.getSecond(), UMLikeView.ImageType.IMAGE_HEART);
			cmtView = UMCmtIconView.createLarge(context, key.getSecond());
		} else {
			// Only the small variant gets a background colour; the large one stays transparent.
			bar.setBackgroundColor(AppUtils.getColor(R.color.font_biao_ti2));
			likeView = UMLikeView.createSmall(context, key.getSecond(), UMLikeView.ImageType.IMAGE_HEART);
			cmtView = UMCmtIconView.createSmall(context, key.getSecond());
		}
		// The comment view gets the full key, while both views above get only its second part.
		cmtView.setComment(key);
		// Added in this order, so the like button sits left of the comment button.
		bar.addView(likeView);
		bar.addView(cmtView);
		return bar;
	}
}
