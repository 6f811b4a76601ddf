/*
 * Runs a video search on its own page. startSearch rejects an empty keyword with a toast;
 * otherwise it puts the search text under the url key and the search type under the type key, then
 * starts this activity. onCreate reads both back, builds a TopicSearchView, has its result loader
 * search the text, sets the type as the view's keyword and searches through the view as well.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;
import com.jalletia.util.ToastHelper;

public class SKVideoSearchActivity extends MyPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String keyword = getIntent().getStringExtra(AppUtils.getString(R.string.type));
        String text = getIntent().getStringExtra(AppUtils.getString(R.string.url));

        TopicSearchView searchView = new TopicSearchView(this, true);
        searchView.prepare();
        searchView.getResultLoader().search(text);
        searchView.setKeyword(keyword);
        searchView.search(text);

        setContentView(searchView);
    }

    public static void startSearch(Context context, String title, String keyword, String searchType) {
        // A true result from isEmpty is treated as empty input and stops the search with a
        // toast.
        if (StringUtils.isEmpty(keyword)) {
            ToastHelper.show(context, "搜索内容不能为空哦");
            return;
        }

        Bundle bundle = createBundle(title);

        bundle.putString(AppUtils.getString(R.string.url), keyword);
        bundle.putString(AppUtils.getString(R.string.type), searchType);
        AppUtils.startActivity(context, SKVideoSearchActivity.class, bundle);
    }

}
