package com.jalletia.video;

/**
 * 播放爱拍搜索结果里的视频播放页。
 */
public class APVideoActivity extends VideoActivity {
}
