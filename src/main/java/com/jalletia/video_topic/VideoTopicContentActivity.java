/*
 * Base for video content screens that show an embedded player in a web view. onCreate turns
 * fullscreen off before the base setup, then sets up views and disables zoom and first-load.
 * createPlayerIframe builds an iframe for a Youku or Tencent video id, which subclasses can render
 * as topic content. dispatchKeyEvent turns back presses the web view does not handle into a
 * two-step exit, timed with lastBackPressTime.
 */
package com.jalletia.video_topic;

import android.os.Bundle;
import android.view.KeyEvent;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.ToastHelper;

import org.jsoup.nodes.Attribute;
import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Tag;

public abstract class VideoTopicContentActivity extends TopicContentActivity {
    public static enum VideoNodeType {
        TYPE_YOUKU, TYPE_TENCENT,
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppUtils.setFullscreen(this, false);
        super.onCreate(savedInstanceState);

        initViews();
        setWebZoomEnabled(false);
        setFirstLoad(false);
    }

    /**
     * Starts far in the past, so the first back press is more than two seconds later and only
     * warns.
     */
    public long lastBackPressTime = -9999L;

    private static Element buildYoukuIframe(String videoId) {
        Attributes attrs = new Attributes();
        attrs.put(new Attribute("allowfullscreen", ""));
        attrs.put(new Attribute("frameborder", "0"));
        attrs.put(new Attribute("src", String.format("http://player.youku.com/embed/%s", videoId)));

        return new Element(Tag.valueOf("iframe"), "",
                attrs);
    }

    private static Element buildTencentIframe(String videoId) {
        Attributes attrs = new Attributes();
        attrs.put(new Attribute("allowfullscreen", ""));
        attrs.put(new Attribute("frameborder", "0"));
        attrs.put(new Attribute("src", String.format("http://v.qq.com/iframe/player.html?vid=%s&tiny=0&auto=0", videoId)));

        return new Element(Tag.valueOf("iframe"), "",
                attrs);
    }

    public static Element createPlayerIframe(VideoNodeType videoNodeType, String videoId) {
        Element result;

        switch (videoNodeType) {
            case TYPE_TENCENT:
                result = buildTencentIframe(videoId);
                break;

            case TYPE_YOUKU:
            default:
                // TYPE_YOUKU falls through to default, so it and any type not listed above get the
                // Youku player.
                result = buildYoukuIframe(videoId);
                break;

        }

        return result;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (!webView.handlesBackKey() && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // the first back press only warns; a second one within two seconds leaves the player
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastHelper.show(getApplicationContext(), "再按一次退出视频播放");
                lastBackPressTime = System.currentTimeMillis();

                // During the warning window the web view and comments are switched off; the
                // RefreshRunnable posted here runs once the two seconds are over.
                setWebViewEnabled(false);
                setCommentEnabled(false);
                AppUtils.postDelayed(new RefreshRunnable(this), 2000);
            } else {
                // Playback is stopped and the web view steps back once before the activity
                // finishes.
                webView.stopPlayback();

                if (webView.canGoBack())
                    webView.goBack();

                finish();
            }

            return true;
        } else
            return super.dispatchKeyEvent(event);
    }
}
