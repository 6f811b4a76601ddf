package com.jalletia.video_topic;

import android.os.Bundle;

import com.jalletia.topic.TopicData;
import com.jalletia.util.LoaderHost;
import com.jalletia.video.VideoRouter;

public class YKVideoTopicContentActivity extends VideoTopicContentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The player page is shown again after the base onCreate sets up views.
        setWebViewEnabled(true);
    }

    @Override
    protected LoaderHost.Loader createWebHelperListener() {
        return new YkRefreshListener(this);
    }

    @Override
    public String processContent(String html) {
        // Comments are enabled once content arrives, undoing the back-press disabling.
        setCommentEnabled(true);
        return html;
    }

    @Override
    public TopicData.Topic2 loadTopic(String url, int page) throws Exception {
        TopicData.Topic2 topic = new TopicData.Topic2();

        // The url argument is parsed for a video id, which becomes the Youku embed.
        String videoId=VideoRouter.extractVideoId(url);
        topic.content = createPlayerIframe(VideoNodeType.TYPE_YOUKU, videoId).outerHtml();
        topic.title = getTopicTitle();

        return topic;
    }

}
