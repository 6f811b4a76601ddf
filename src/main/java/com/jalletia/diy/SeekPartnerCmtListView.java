/*
 * Comment list for partner posts that creates a SeekPartnerCmtItemView for each row.
 */
package com.jalletia.diy;

import android.content.Context;
import android.view.View;

import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.umeng.UMCmtListView;

class SeekPartnerCmtListView extends UMCmtListView {
	final SeekPartnerListLoadder loader;

	SeekPartnerCmtListView(SeekPartnerListLoadder seekPartnerListLoadder, Context context) {
		super(context);
		this.loader = seekPartnerListLoadder;
	}

	@Override
	public void bindItem(View item, UMCmtListLoadder.CommentItem data) {
			
	}

	@Override
	public UMCmtListView.CommentItemView initView() {
		return new SeekPartnerCmtItemView(this, getContext());
	}

}
