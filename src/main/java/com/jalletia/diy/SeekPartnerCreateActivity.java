/*
 * Form page for a new find-partner card. The line layout arrives in the intent extras and is shown
 * in a scroll view, and publishing finishes the page with the filled-in values.
 */
package com.jalletia.diy;

import android.os.Bundle;

import com.jalletia.activity.MyUMCmtShareCreateActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

/**
 * 创建找战友卡片的页面：按列表配置的行填写，发布时把卡片交回列表页。
 */
public class SeekPartnerCreateActivity extends MyUMCmtShareCreateActivity {

	SeekPartnerListLoadder.LineListView lineView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The lines arrive under the activity_data extra.
		SeekPartnerListLoadder.LineAttrs lines = (SeekPartnerListLoadder.LineAttrs) getIntent()
				.getSerializableExtra(AppUtils.getString(R.string.activity_data));
		lineView = new SeekPartnerListLoadder.LineListView(this, lines, true);
		addScrollView(lineView);
	}

	@Override
	public void onPublish() {
		// 没填好时留在本页
		SeekPartnerListLoadder.LineValues values = lineView.getValues();
		if (values != null) {
			// The values go back as the activity result; when getValues returns null, the page
			// stays open.
			finishWithResult(values);
		}
	}
}
