/*
 * Chooses which topic list screen opens a URL and classifies URLs by plain substring tests.
 */
package com.jalletia.video_topic;

import android.content.Context;

public class VideoTopicLauncher {
    /**
     * 启动视频列表
     */
    public static void launch(Context context, String title, String url) {
        // 如果是优酷视频
        if (isYoukuUrl(url)) {
            YKVideoTopicListActivity.start(context, YKVideoTopicListActivity.class, title, url);
        }
        else {
            SKZhuanJiVideoTopicListActivity.start(context, SKZhuanJiVideoTopicListActivity.class, title, url);
        }
    }

    public static boolean isYoukuUrl(String url) {
        return url.contains("http://www.youku.com/");
    }

    /**
     * Any URL without "http" in it counts as local, e.g. "list.json" gives true.
     */
    public static boolean isLocalUrl(String url) {
        return !url.contains("http");
    }
}
