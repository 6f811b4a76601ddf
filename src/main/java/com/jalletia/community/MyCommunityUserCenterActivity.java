/*
 * User center screen built in code: a user row above one action button. start packs the user's id,
 * icon and showFeeds flag into the extras. onCreate reads the id back. With no id it shows the
 * logged-in account and a login or logout button. Otherwise it shows that user and, optionally, a
 * button to their posts. showAccount reads the current login state from the community config.
 */
package com.jalletia.community;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UMUserInfoOfChat;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.impl.CommunityFactory;

/**
 * 社区的个人中心：不指定用户时是自己的账号（登录、退出登录）；指定用户时显示他，
 * showFeeds时可以打开他发表的帖子。
 */
public class MyCommunityUserCenterActivity extends MyPageActivity {
	CommunitySDK sdk;
	UMUserInfoOfChat userInfo;
	TextView actionButton;
	String userId;

	/**
	 * user为null时打开自己的账号
	 */
	public static void start(Context context, CommUser user, boolean showFeeds) {
		// The page title is the user's name, or the fixed personal center title when opening one's
		// own account.
		Bundle b = createBundle(user == null ? "个人中心" : user.name);
		if (user != null) {
			// Extras use string-resource keys, and onCreate reads them back with the same keys.
			// With no user nothing is stored, which is how onCreate recognizes the own-account
			// case.
			b.putString(AppUtils.getString(R.string.id), user.id);
			b.putString(AppUtils.getString(R.string.url), user.iconUrl);
			b.putBoolean(AppUtils.getString(R.string.type), showFeeds);
		}
		AppUtils.startActivity(context, MyCommunityUserCenterActivity.class, b);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sdk = CommunityFactory.getCommSDK(this);
		MyLinearLayout root = new MyLinearLayout(this);
		root.setOrientation(MyLinearLayout.VERTICAL);
		final int PADDING = AppUtils.getDimen(R.dimen.dp10);
		root.setPadding(PADDING, PADDING, PADDING, PADDING);
		userInfo = new UMUserInfoOfChat(this);
		root.addView(userInfo);
		actionButton = new TextView(this);
		actionButton.setGravity(Gravity.CENTER);
		actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		actionButton.setTextColor(AppUtils.getColor(R.color.white));
		actionButton.setBackgroundColor(AppUtils.getColor(R.color.brown));
		actionButton.setPadding(PADDING, PADDING, PADDING, PADDING);
		root.addView(actionButton);
		setContentView(root);

		// A missing id is the own-account case.
		userId = getIntent().getStringExtra(AppUtils.getString(R.string.id));
		if (userId == null) {
			// 自己的账号
			actionButton.setOnClickListener(new AccountClickListener(this));
			showAccount();
		} else {
			// The name shown is the page title, and the time slot is left empty.
			userInfo.setUserInfo(getIntent().getStringExtra(AppUtils.getString(R.string.url)),
					getTopicTitle(), "");
			if (getIntent().getBooleanExtra(AppUtils.getString(R.string.type), false)) {
				actionButton.setText("TA的帖子");
				actionButton.setOnClickListener(new UserFeedsClickListener(this));
			} else {
				// Without showFeeds the button is hidden altogether.
				AppUtils.setGone(actionButton, true);
			}
		}
	}

	/**
	 * 显示自己的登录状态
	 */
	void showAccount() {
		// A null logged-in user means nobody is logged in.
		CommUser user = CommConfig.getConfig().loginedUser;
		if (user == null) {
			userInfo.setUserInfo("", "未登录", "");
			actionButton.setText("登录");
		} else {
			userInfo.setUserInfo(user.iconUrl, user.name, "");
			actionButton.setText("退出登录");
		}
	}
}
