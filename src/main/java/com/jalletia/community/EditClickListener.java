/*
 * Post button: first makes sure the user is logged in, then opens the edit page for result with
 * the title, the last id and the topic tag in its extras.
 */
package com.jalletia.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

/**
 * 发帖按钮：先登录（编辑页要用登录的用户），再打开这个话题的编辑页，发表后回来重新读取
 */
class EditClickListener implements View.OnClickListener, ReplyPoster.Callback {
	final MyCommunityActivity activity;

	EditClickListener(MyCommunityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ReplyPoster.prepare(activity, activity.communitySDK, false, this);
	}

	@Override
	public void onReady() {
		Bundle b = MyPageActivity.createBundle("发帖");
		b.putString(AppUtils.getString(R.string.id), activity.lastId);
		// 编辑页的type是话题名
		b.putString(AppUtils.getString(R.string.type), activity.topicTag);
		Intent intent = new Intent(activity, MyCommunityFeedEditActivity.class);
		intent.putExtras(b);
		// Started for result with REQUEST_EDIT so the community page can react when the editor
		// returns.
		activity.startActivityForResult(intent, MyCommunityActivity.REQUEST_EDIT);
	}
}
