/*
 * Find-partner button on the community page. It reads the SeekParam stored under
 * KEY_SEEKPARTNER_PARAM in the given extras and opens the partner list with that param's label and
 * config.
 */
package com.jalletia.community;

import android.os.Bundle;
import android.view.View;

import com.jalletia.diy.SeekPartnerListActivity;
import com.jalletia.util.AppUtils;

/**
 * 找小伙伴按钮：按按钮参数打开找战友列表
 */
class SeekPartnerClickListener implements View.OnClickListener {
	final MyCommunityActivity activity;
	final Bundle extras;

	SeekPartnerClickListener(MyCommunityActivity activity, Bundle extras) {
		this.activity = activity;
		this.extras = extras;
	}

	@Override
	public void onClick(View v) {
		// The param is read at click time from the bundle given at construction.
		SeekPartnerListActivity.SeekParam param = (SeekPartnerListActivity.SeekParam) extras
				.getSerializable(MyCommunityActivity.KEY_SEEKPARTNER_PARAM);
		AppUtils.startActivity(activity, SeekPartnerListActivity.class,
				SeekPartnerListActivity.buildArgs(param.label, param.config));
	}
}
