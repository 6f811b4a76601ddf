/*
 * Base for video list screens. start packs a title and URL into a bundle through createArgs.
 * onCreate reads the url extra, gets a VideoTopicListLoader from the subclass's createAdapter,
 * reloads it with that URL and shows the loader as the page.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

public abstract class VideoTopicListActivity extends MyPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String url = getIntent().getStringExtra(AppUtils.getString(R.string.url));

        VideoTopicListLoader adapter = createAdapter();
        adapter.reload(url);

        setContentView(adapter);
    }

    public abstract VideoTopicListLoader createAdapter();

    public static Bundle createArgs(String title, String url) {
        Bundle args = MyPageActivity.createBundle(title);
        args.putString(AppUtils.getString(R.string.url), url);
        return args;
    }

    public static void start(Context context, Class<?> clazz, String title, String url) {
        Bundle bundle = createArgs(title, url);
        AppUtils.startActivity(context, clazz, bundle);
    }

}
