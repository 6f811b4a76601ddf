/*
 * Main-screen grid page: the subclass supplies the loader through createAdapter, the loader is
 * told to load the url extra, and it then becomes the whole content view.
 */
package com.jalletia.video_topic;

import android.os.Bundle;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

/**
 * 主界面标签里的视频网格页：和VideoTopicGridActivity一样从启动参数url读第一页。
 */
public abstract class VideoTopicGridMainSubActivity extends MyMainSubActvity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String url = getIntent().getStringExtra(AppUtils.getString(R.string.url));

        ImageTextLoader imageTextLoader = createAdapter();
        imageTextLoader.reload(url);
        setContentView(imageTextLoader);
    }

    public abstract ImageTextLoader createAdapter();
}
