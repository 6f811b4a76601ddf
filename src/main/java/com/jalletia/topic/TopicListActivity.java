/*
 * Base activity for a topic list opened with a title and a URL. startTopicList packs both into the
 * launch bundle, and onCreate reads the URL back under the same resource-string key, asks the
 * subclass for its adapter, starts loading that URL and shows the adapter as the page content.
 */
package com.jalletia.topic;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

/*
 * 自动添加参数(标题和网址)的base
 */
public abstract class TopicListActivity extends MyPageActivity
{
    public static void startTopicList(Context context, String title, String url,
            Class<?> clz)
    {
        AppUtils.startActivity(context, clz, buildArgs(title, url));
    }

    public static Bundle buildArgs(String title, String url)
    {
        Bundle args = MyPageActivity.createBundle(title);
        args.putString(AppUtils.getString(R.string.url), url);
        return args;
    }

    public abstract TopicListAdapter createAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The key must match the one buildArgs writes; a launch without it gives a null URL.
        String url = getIntent().getStringExtra(AppUtils.getString(R.string.url));
        TopicListAdapter adapter = createAdapter();
        adapter.reload(url);
        setContentView(adapter);
    }
}
