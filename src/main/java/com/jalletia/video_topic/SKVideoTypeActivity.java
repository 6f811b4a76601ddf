/*
 * Builds the video main screen as a tab host. The subclass adds its own tabs first. Then "最新" (a
 * search result loader with its select listener) and "缓存" (the offline list, with a listener that
 * refreshes it) are appended. The subclass also supplies the game name used as typeKeyword.
 */
package com.jalletia.video_topic;

import android.os.Bundle;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.util.MyTabHost;
import com.jalletia.video.VideoTabView;

/**
 * 视频主标签页：先是子类加入的标签，然后是按游戏名搜索视频的“最新”和离线视频的“缓存”两个标签。
 */
public abstract class SKVideoTypeActivity extends MyMainSubActvity {
    /**
     * “最新”标签搜索用的关键词：游戏名
     */
    String typeKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any tab is built, so a tab that reads it during construction already sees the
        // game name.
        typeKeyword = getGameName();

        final MyTabHost.TabBuilder tabData = new MyTabHost.TabBuilder();
        addTabs(tabData);
        SKVideoTopicListActivity.SearchResultLoader latest = new SKVideoTopicListActivity.SearchResultLoader(this);
        tabData.addTab(false, "最新", latest, new TypeTabSelectListener(this, latest));
        tabData.addTab(false, "缓存", new VideoTabView(this), new TabViewRefreshListener(this));

        final MyTabHost tabHost = new MyTabHost(this);
        tabHost.applyDefaultTheme();
        // 第一个标签在这里被选中
        tabHost.setTabs(tabData, 0);
        setContentView(tabHost);
    }

    public abstract void addTabs(MyTabHost.TabBuilder tabData);

    public abstract String getGameName();
}
