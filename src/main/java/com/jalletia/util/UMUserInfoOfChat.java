/*
 * Builds a row from a layout with an avatar, a name and a time, centered vertically. setUserInfo
 * loads the avatar through UMNetworkImageView.a, so an empty URL shows the default avatar placed
 * in init. resizeAvatar makes the avatar a dp60 square.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class UMUserInfoOfChat extends MyLinearLayout {
	UMNetworkImageView avatar;
	TextView nameView;
	TextView timeView;

	private void init() {
		// The layout is inflated first, because the findViewById calls below need its views.
		inflateLayout(R.layout.um_user_info_of_chat);

		setGravity(Gravity.CENTER_VERTICAL);
		setOrientation(LinearLayout.HORIZONTAL);

		avatar = (UMNetworkImageView) findViewById(R.id.user_icon);
		avatar.setPlaceholder(R.drawable.umeng_socialize_default_avatar);
		nameView = (TextView) findViewById(R.id.user_name);
		timeView = (TextView) findViewById(R.id.time);
	}

	public void setAvatarClickListener(OnClickListener listener) {
		avatar.setOnClickListener(listener);
	}

	public UMUserInfoOfChat(Context context) {
		super(context);
		init();
	}

	public UMUserInfoOfChat(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void setUserInfo(String iconUrl, String name, String time) {
		// An empty URL shows the default avatar set in init instead of loading anything.
		avatar.a(iconUrl);
		nameView.setText(name);
		timeView.setText(time);
	}

	public void resizeAvatar() {
		// The cast holds only if the avatar's parent in the inflated layout is a LinearLayout.
		// Otherwise it throws ClassCastException.
		LinearLayout.LayoutParams params = (LayoutParams) avatar
				.getLayoutParams();
		params.width = params.height = AppUtils.getDimen(R.dimen.dp60);
		// The params object is changed in place and then set again, so the new size is applied.
		avatar.setLayoutParams(params);
	}

}
