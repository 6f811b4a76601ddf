/*
 * Shows search results as a tab page: the URL from the intent's url extra is loaded by a new
 * SearchResultLoader, which then serves as the content view.
 */
package com.jalletia.video_topic;

import android.os.Bundle;

import com.jalletia.activity.MyPageTabSubActiity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;

public class SKVideoTopicListTabActivity extends MyPageTabSubActiity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String url = getIntent().getStringExtra(AppUtils.getString(R.string.url));

        SKVideoTopicListActivity.SearchResultLoader searchResultLoader = new SKVideoTopicListActivity.SearchResultLoader(this);
        searchResultLoader.reload(url);

        setContentView(searchResultLoader);
    }
}
