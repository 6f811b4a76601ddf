/*
 * Full-screen web view that plays one video, taken from the url extra that launch puts in the
 * bundle.
 */
package com.jalletia.video;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyWebView;
import com.jalletia.util.R;

/**
 * 播放一个视频：启动参数url是播放页地址时照原样打开，是优酷视频id时在优酷的网页播放器里打开。
 */
public class VideoActivity extends MyPageActivity {
	protected MyWebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new MyWebView(this);
		setContentView(webView);
		String url = getIntent().getStringExtra(AppUtils.getString(R.string.url));
		// A value starting with http (https too) is loaded as given; anything else, such as a bare
		// video id, is put into the %s of the embedded player address.
		webView.loadUrl(url.startsWith("http") ? url : String.format("http://player.youku.com/embed/%s", url));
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
