/*
 * Base screen for composing a community post. onCreate stacks a weighted scroll area above a
 * publish button. Pressing the button goes through ShareClickListener, which prepares posting and
 * then calls the subclass's onPublish. The subclass fills the scroll area with addScrollView and
 * reports the result through finishWithResult. ShareCreateView is a reusable title-and-description
 * form for that area.
 */
package com.jalletia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.util.AppUtils;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.impl.CommunityFactory;

public abstract class MyUMCmtShareCreateActivity extends
		MyDoubleKeyBackActivity {
	ScrollView scrollView;
	CommunitySDK communitySDK;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is fetched before the button exists, because ShareClickListener reads
		// communitySDK when clicked.
		communitySDK = CommunityFactory.getCommSDK(this);
		setExitHint("再按一次退出编辑");
		// Two back presses here only close this editor; the process keeps running.
		setExitOnDoubleBack(false);
		MyLinearLayout rootView = new MyLinearLayout(this);
		setContentView(rootView);
		// A height of 0 with weight 1 makes the scroll area take all space the publish button
		// leaves.
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, 0);
		p.weight = 1;

		scrollView = new ScrollView(this);
		// Stretches the single child to at least the visible height, so short forms still fill the
		// screen.
		scrollView.setFillViewport(true);

		rootView.addView(scrollView, p);

		BtnAdd btnAdd = new BtnAdd(this);
		btnAdd.setLabel("发布");
		btnAdd.setOnClickListener(new ShareClickListener(this));
		rootView.addView(btnAdd);
	}

	/**
	 * A ScrollView holds one direct child, so this is meant to be called once with a container.
	 */
	public void addScrollView(View view) {
		scrollView.addView(view);
	}

	public abstract void onPublish();

	/**
	 * Returns the comment data as a serializable extra under the activity_data string key with
	 * RESULT_OK, then closes the screen.
	 */
	public void finishWithResult(UMCmtListLoadder.CommentData commentData) {
		Bundle bundle = new Bundle();
		bundle.putSerializable(AppUtils.getString(R.string.activity_data), commentData);
		AppUtils.setResultExtras(this, RESULT_OK, bundle);
		finish();
	}

	public static class ShareCreateView extends MyLinearLayout {

		public EditText titleEdit, infoEdit;

		public ShareCreateView(Context context) {
			super(context);
			setOrientation(VERTICAL);
			setBackgroundResource(R.drawable.white_border_gray);
			inflateLayout(R.layout.umcmt_share_create_view);
			titleEdit = (EditText) findViewById(R.id.title);
			titleEdit.setHint("命名...");
			infoEdit = (EditText) findViewById(R.id.info);
			infoEdit.setHint("用法解析...");
		}

		public void setTitleText(String t) {
			titleEdit.setText(t);
		}

		public String getTitleText() {
			return titleEdit.getText().toString();
		}

		public void setTitleHint(String t) {
			titleEdit.setHint(t);
		}

		public void setInfoText(String t) {
			infoEdit.setText(t);
		}

		public void setInfoHint(String t) {
			infoEdit.setHint(t);
		}

		public String getInfoText() {
			return infoEdit.getText().toString();
		}

		/**
		 * Inserts before the last two children of the inflated layout, so those two stay at the
		 * bottom. Example: with 4 children the view goes in at index 2.
		 */
		public void addViewAboveFooter(View view) {
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			addView(view, getChildCount() - 2, p);
		}

		public void addLayout(int rid) {
			addViewAboveFooter(AppUtils.inflate(rid));
		}

		/**
		 * Replaces the description field's layout params with full width and the given fixed
		 * height.
		 */
		public void setInfoHeight(int height) {
			LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, height);
			infoEdit.setLayoutParams(p);
		}
	}
}
