/*
 * Shows one comment as a read-only list of lines. initLayout builds a LineListView from the
 * loader's line attributes, and bind parses each comment's JSON into values for those lines.
 */
package com.jalletia.diy;

import android.content.Context;

import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.umeng.UMCmtListView;

class SeekPartnerCmtItemView extends UMCmtListView.CommentItemView {
	final SeekPartnerCmtListView outer;
	SeekPartnerListLoadder.LineListView lineView;
	SeekPartnerCmtItemView(SeekPartnerCmtListView seekPartnerCmtListView, Context context) {
		super(context);
		this.outer = seekPartnerCmtListView;
	}

	@Override
	public void initLayout() {
		// false makes every line read-only, so lines marked copyable get copy buttons.
		lineView = new SeekPartnerListLoadder.LineListView(getContext(), outer.loader.lineAttrs, false);
		addView(lineView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void bind(UMCmtListLoadder.CommentItem data) {
		// A fresh LineValues is made on each bind, so values from a reused row are not carried
		// over.
		SeekPartnerListLoadder.LineValues values = new SeekPartnerListLoadder.LineValues(outer.loader.lineAttrs);
		values.fromJson(data.getJson());
		lineView.setValues(values.values);
	}
}
