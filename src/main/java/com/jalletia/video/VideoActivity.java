package com.jalletia.video;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyWebView;
import com.jalletia.util.R;

/**
 * 播放一个视频：在网页里打开启动参数url给出的视频（id或播放页地址）。
 */
public class VideoActivity extends MyPageActivity {
	protected MyWebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new MyWebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra(AppUtils.getString(R.string.url)));
	}

	/**
	 * 用cls（VideoActivity或它的子类）打开视频
	 */
	public static void launch(Context context, Class<?> cls, String url) {
		Bundle bundle = new Bundle();
		bundle.putString(AppUtils.getString(R.string.url), url);
		AppUtils.startActivity(context, cls, bundle);
	}
}
