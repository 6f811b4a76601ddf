/*
 * Opens a video page with a title: launch builds the page bundle from the title, adds the url and
 * starts this activity.
 */
package com.jalletia.video;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

/**
 * 带标题打开网页搜索结果里的视频链接。
 */
public class WebVideoActivity extends VideoActivity {

	public static void launch(Context context, String title, String url) {
		Bundle bundle = createBundle(title);
		bundle.putString(AppUtils.getString(R.string.url), url);
		AppUtils.startActivity(context, WebVideoActivity.class, bundle);
	}
}
