/*
 * Posts the popup's item as a comment under the current activity's poster, then closes the popup;
 * if the item is null, nothing is posted and the popup stays open.
 */
package com.jalletia.diy;

import android.view.View;

import com.jalletia.base.AppHelper;
import com.jalletia.community.ReplyPoster;
import com.jalletia.umeng.UMCmtListLoadder;

// 确认发布
class SubmitClickListener implements View.OnClickListener{
	final PublishClickListener publishListener;
	private final DiyCmtListLoader.DiyItemView item;
	
	SubmitClickListener(PublishClickListener publishClickListener, DiyCmtListLoader.DiyItemView item) {
		this.publishListener = publishClickListener;
		this.item = item;
	}

	@Override
	public void onClick(View v) {					
		UMCmtListLoadder.CommentData data = item.getItem();
		if (data != null) {
			publishListener.loader.postComment(new UMCmtListLoadder.CommentItem(data, ReplyPoster.getPoster(AppHelper.getCurrentActivity())));
			// The dialog is checked because loader.dialog may already be null.
			if (publishListener.loader.dialog != null) {
				publishListener.loader.dialog.dismiss();
				publishListener.loader.dialog = null;
			}
		}
	}
}
