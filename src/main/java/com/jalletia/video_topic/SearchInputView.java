/*
 * A search box whose bindSearch sets the hint, the view that shows results and a
 * SearchSubmitListener carrying the search type key.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.view.View;

import com.jalletia.util.MyEditText;

public class SearchInputView extends MyEditText.SearchEditText {

    public SearchInputView(Context context) {
        super(context);
    }

    public void bindSearch(String key, View adapter) {
        setup("视频搜索", adapter, new SearchSubmitListener(this, key));
    }

}
