/*
 * Builds and shows the publish popup: a fresh item view from the loader above a publish button,
 * placed in a PopupDialog headed by the given title.
 */
package com.jalletia.diy;

import android.view.View;
import android.widget.LinearLayout;

import com.jalletia.dialog.PopupDialog;
import com.jalletia.util.AppUtils;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.R;

// 添加点击
class PublishClickListener implements View.OnClickListener{
	final DiyCmtListLoader loader;

	private final String title;
	
	PublishClickListener(DiyCmtListLoader loader, String title){
		this.loader = loader;
		this.title = title;
	}
	

	@Override
	public void onClick(View v) {
		// A new item view is made on each click, so input from an earlier popup is not carried
		// over.
		final DiyCmtListLoader.DiyItemView itemView = loader.createItemView();
		
		LinearLayout popupLayout = new LinearLayout(loader.getContext());
		AppUtils.addChild(popupLayout, itemView);
		popupLayout.setOrientation(LinearLayout.VERTICAL);
		BtnAdd btnAdd = new BtnAdd(loader.getContext());
		btnAdd.setLabel("发布");
		btnAdd.setIcon(R.drawable.btn_add);
		// The submit listener gets this same itemView, so it reads what was entered in this popup.
		btnAdd.setOnClickListener(new SubmitClickListener(this, itemView));
		popupLayout.addView(btnAdd, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Replaces loader.dialog, which SubmitClickListener dismisses and clears after posting.
		loader.dialog = new PopupDialog(loader.getContext());
		loader.dialog.setHeading(title);
		loader.dialog.setBody(popupLayout);
		loader.dialog.show();
	}
}
