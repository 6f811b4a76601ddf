/*
 * Base activity that shows a search box above a list of search results. startSearch launches it
 * with a title, a type and the search text, and onCreate gives the type to the adapter, loads
 * results for the text through buildUrl and puts the same text in the box. Later submissions go
 * through SearchActionListener, which reads the package-visible adapter and searchView fields and
 * reloads the list in place.
 */
package com.jalletia.topic;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyEditText;
import com.jalletia.util.R;

public abstract class TopicSearchActivity extends MyPageActivity
{
    SearchListAdapter adapter;

    MyEditText.SearchEditText searchView;

    public static abstract class SearchListAdapter extends TopicListAdapter
    {
        /**
         * Holds the type from the launch bundle, despite the setKeyword and getKeyword names;
         * buildUrl implementations can read it.
         */
        String type;

        public SearchListAdapter(Context context)
        {
            super(context);
        }

        public void setKeyword(String type)
        {
            this.type = type;
        }

        public String getKeyword()
        {
            return this.type;
        }

        public abstract String buildUrl(String keyword);

        public void loadKeyword(String keyword)
        {
            // Each new keyword replaces the list by reloading from the URL that buildUrl returns.
            this.reload(buildUrl(keyword));
        }
    }
    
    /**
     * The url argument carries the search text from SearchSubmitListener; it is stored under the
     * url key and read back in onCreate.
     */
    public static void startSearch(Context context, Class<? extends TopicSearchActivity> clz, String title,
            String type, String url) {
        Bundle args = MyPageActivity.createBundle(title);
        args.putString(AppUtils.getString(R.string.type), type);
        args.putString(AppUtils.getString(R.string.url), url);
        AppUtils.startActivity(context, clz, args);
    }

    public static MyEditText.SearchEditText createSearchView(Context context,
            String title, String type, Class<? extends TopicSearchActivity> clz)
    {
        MyEditText.SearchEditText searchView = new MyEditText.SearchEditText(context);
        // No adapter is passed; a submit goes to SearchSubmitListener, which starts clz with the
        // type.
        searchView.setup(title, null,
                new SearchSubmitListener(searchView, context, clz, type));
        searchView.prepare();
        return searchView;
    }

    public abstract SearchListAdapter createAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        String type = getIntent().getStringExtra(AppUtils.getString(R.string.type));
        String url = getIntent().getStringExtra(AppUtils.getString(R.string.url));
        this.adapter = createAdapter();
        // The type is set before loadKeyword so that buildUrl can use it.
        this.adapter.setKeyword(type);
        this.adapter.loadKeyword(url);

        this.searchView = new MyEditText.SearchEditText(this);
        this.searchView.prepare();
        // The box is prefilled with the text the results were loaded for.
        this.searchView.getEditText().setInput(url);
        setContentView(this.searchView);
        this.searchView.setup("搜索攻略", this.adapter, new SearchActionListener(this));
    }
}
