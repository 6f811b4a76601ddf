/*
 * Video page that plays a video in the player SDK's view, above an article comment list with an
 * options header. start packs the title, video URL and local flag into the intent. onCreate reads
 * them back, extracts the id via VideoRouter, creates PlayerManagerImpl and initializes the player
 * view with it. Playback begins only after the manager's initialization callback stores the player
 * and calls startPlayback. Lifecycle and configuration events are forwarded to the manager after
 * the superclass handles them.
 */
package com.jalletia.video;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.chat.ArticleCommentList;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.NetworkUtil;
import com.jalletia.util.R;
import com.jalletia.util.ToastHelper;
import com.jalletia.util.TypeChoiceView;
import com.youku.player.ApiManager;
import com.youku.player.VideoQuality;
import com.youku.player.base.YoukuBasePlayerManager;
import com.youku.player.base.YoukuPlayer;
import com.youku.player.base.YoukuPlayerView;
import com.youku.service.download.DownloadManager;

import java.util.ArrayList;

public class YKVideoPlayerActivity extends MyPageActivity {
	/**
	 * Raw URL or id from the intent; the web-player button passes it on unchanged.
	 */
	String videoUrl;
	/**
	 * Id extracted from videoUrl, used both for playback and for downloads.
	 */
	String videoId;
	private boolean isLocal = false;

	private ArticleCommentList commentList;
	private YoukuBasePlayerManager playerManager;

	private YoukuPlayerView playerView;

	/**
	 * Chat-list header that holds the web-player button and the three-way quality picker.
	 */
	public class OptionView extends MyLinearLayout {
		final YKVideoPlayerActivity activity = YKVideoPlayerActivity.this;

		View webPlayerButton;
		TypeChoiceView qualityChoice;

		/**
		 * Set before the picker gets its listener, so QualityChoiceListener ignores the first
		 * selection callback.
		 */
		boolean skipNextQualityChange;

		public OptionView(Context context) {
			super(context);
			inflateLayout(R.layout.ykvideo_option);
			setBackgroundColor(AppUtils.getColor(R.color.font_title_text_bg));
			setPadding(0, 0, 0, AppUtils.getDimen(R.dimen.dp2d5));
			webPlayerButton = findViewById(R.id.use_web_Video_player);
			webPlayerButton.setOnClickListener(new TopicOpenClickListener(this));

			ArrayList<TypeChoiceView.ChoiceItem> items = new ArrayList<TypeChoiceView.ChoiceItem>();
			items.add(new TypeChoiceView.ChoiceItem("超清", VideoQuality.SUPER));
			items.add(new TypeChoiceView.ChoiceItem("高清", VideoQuality.HIGHT));
			items.add(new TypeChoiceView.ChoiceItem("标清", VideoQuality.STANDARD));
			qualityChoice = (TypeChoiceView) findViewById(R.id.video_quilty_container);
			skipNextQualityChange = true;
			// items.size() - 1 is 2, the position of the standard-quality entry.
			qualityChoice.setItemsWithListener(items.size() - 1, items,
					items.size(), new QualityChoiceListener(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initWindow();
		setContentView(R.layout.ykvideo_player);

		commentList = (ArticleCommentList) findViewById(R.id.comment_list);
		// Comments are keyed by the topic title through TopicContentActivity.buildTopicKey.
		commentList.loadArticle(TopicContentActivity.buildTopicKey(getTopicTitle()));

		ImageView downloadButton = new ImageView(this);
		downloadButton.setBackgroundResource(R.drawable.download_gray);
		downloadButton.setOnClickListener(new SearchClickListener(this));
		// The download button is placed into the comment list's action bar at index 1.
		commentList.getActionBar().addItemAt(downloadButton, 1, true);

		OptionView option = new OptionView(this);
		commentList.getChatList().addHeaderWithSize(option, LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		videoUrl = getIntent().getStringExtra(AppUtils.getString(R.string.id));
		videoId = VideoRouter.extractVideoId(videoUrl);
		// When the type extra is missing, the video is treated as online.
		isLocal = getIntent().getBooleanExtra(AppUtils.getString(R.string.type), false);

		// The manager is created and started before initialize receives it; initialization success
		// arrives later through PlayerManagerImpl.
		playerManager = new PlayerManagerImpl(this, this);
		playerManager.onCreate();

		playerView = (YoukuPlayerView) findViewById(R.id.full_holder);
		// In small-screen mode the player's height wraps its content; in full screen it fills the
		// parent in both directions.
		playerView.setSmallScreenLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		playerView.setFullScreenLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		playerView.initialize(playerManager);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		playerManager.onBackPressed();
	}

	/**
	 * Set by PlayerManagerImpl.onInitializationSuccess and unset before then.
	 */
	YoukuPlayer player;

	final void startPlayback() {
		// Local files play by id through playLocalVideo; otherwise the id is played online.
		if (isLocal) {
			player.playLocalVideo(videoId);
		} else {
			player.playVideo(videoId);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		playerManager.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		playerManager.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The manager always handles the key first; if it asks for the superclass, the superclass
		// result replaces its own.
		boolean retVal = playerManager.onKeyDown(keyCode, event);

		if (playerManager.shouldCallSuperKeyDown()) {
			return super.onKeyDown(keyCode, event);
		}

		return retVal;

	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		playerManager.onLowMemory();
	}

	@Override
	protected void onPause() {
		super.onPause();
		playerManager.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		playerManager.onResume();
	}

	@Override
	public boolean onSearchRequested() {
		return playerManager.onSearchRequested();
	}

	@Override
	protected void onStart() {
		super.onStart();
		playerManager.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		playerManager.onStop();
	}

	void changeQuality(VideoQuality quality) {
		try {
			// A return of 0 is reported only as an unsupported-quality toast.
			int ret = ApiManager.getInstance().changeVideoQuality(quality,
					playerManager);
			if (ret == 0) {
				ToastHelper.show(this, "不支持此清晰度");
			}
		} catch (Exception e) {
			// Failures are reported as no network when offline, otherwise with a try-again-later
			// toast.
			if (!NetworkUtil.isNetworkAvailable()) {
				NetworkUtil.showNoNetworkToast();
			} else {
				ToastHelper.show(this, "切换清晰度出错了，请稍后重试");
			}
		}
	}

	void startDownload(String title, String videoId) {

		ToastHelper.show(this, "正在将视频添加到下载列表...");
		DownloadManager manager = DownloadManager.getInstance();
		// Downloads over mobile data are allowed before the task is created; the creation callback
		// does nothing.
		manager.setCanUse3GDownload(true);
		manager.createDownload(videoId, title, new DownloadCreateListener(this));
	}

	public static void start(Context context, String title, String youkuId,
			boolean isLocalFile) {
		Bundle bundle = createBundle(title);
		// Written under the same resource-string keys that onCreate reads back.
		bundle.putString(AppUtils.getString(R.string.id), youkuId);
		bundle.putBoolean(AppUtils.getString(R.string.type), isLocalFile);
		AppUtils.startActivity(context, YKVideoPlayerActivity.class, bundle);
	}

}
