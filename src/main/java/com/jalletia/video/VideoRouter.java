package com.jalletia.video;

import android.content.Context;

import com.jalletia.base.AppHelper;
import com.jalletia.util.StringUtils;
import com.jalletia.video_topic.YKVideoTopicContentActivity;
import com.youku.service.download.DownloadManager;

/**
 * Picks how a video is opened and pulls a player id from page URLs.
 */
public class VideoRouter {

	/**
	 * The branch on isEmpty yields an empty string; URLs use the text between "/id_" and
	 * ".html", else between "embed/" and "==", cut at "_" or "=="; anything else is returned as
	 * is.
	 */
	public static String extractVideoId(String input) {

		String retVal;
		if (StringUtils.isEmpty(input)) {
			retVal = "";
		} else if (input.startsWith("http")) {
			retVal = StringUtils.substringBetween(input, "/id_", ".html");
			if (StringUtils.isEmpty(retVal)) {
				retVal = StringUtils.substringBetween(input, "embed/", "==");

			}
			if (retVal.contains("_")) {
				retVal = StringUtils.substringBefore(retVal, "_");
			}
			if (retVal.contains("==")) {
				retVal = StringUtils.substringBefore(retVal, "==");
			}
		} else {
			retVal = input;
		}
		return retVal;
	}

	public static boolean isDownloaded(String videoId) {

		return DownloadManager.getInstance().isDownloadFinished(videoId);
	}

	/**
	 * Remote config switch, defaulting to the SDK player when the key is absent.
	 */
	public static boolean isYoukuEnabled() {
		return AppHelper.getOnlineConfigBoolean("use_yksdk", true);
	}

	public static void openVideo(Context context, String title,
			String videoUrl, boolean isLocal) {
		if (isYoukuEnabled()) {
			YKVideoPlayerActivity.start(context, title, videoUrl, isLocal);
		} else {
			YKVideoTopicContentActivity.launch(context, title, videoUrl,
					YKVideoTopicContentActivity.class);
		}
	}

}
