package com.jalletia.video_topic;

import android.content.Context;

import com.jalletia.util.MyEditText;
import com.jalletia.util.StringUtils;

/**
 * video search view
 */
public class TopicSearchView extends MyEditText.SearchEditText {
    /**
     * Prefix joined in front of the typed text by search(); starts empty and is replaced through
     * setKeyword.
     */
    String keyword = "";
    SKVideoTopicListActivity.SearchResultLoader resultLoader;

    public TopicSearchView(Context context, boolean initAd) {
        super(context);
        if (initAd) {
            initAd();
        }
        // The loader must exist before setup() receives it, so this line stays ahead of setup.
        resultLoader = new SKVideoTopicListActivity.SearchResultLoader(getContext());
        setup("视频搜索", resultLoader, new SearchClickListener(this));
    }

    public void search(String text) {
        searchWithPrefix(keyword, text);
    }

    /**
     * The keyword parameter shadows the field, so callers choose the prefix per call. When
     * isEmpty(keyword) holds, only the text is searched; otherwise both are joined with one
     * space, e.g. "cats" and "funny" become "cats funny".
     */
    public void searchWithPrefix(String keyword, String text) {
        String keywordWithName;
        if (StringUtils.isEmpty(keyword)) {
            keywordWithName = text;
        } else {
            keywordWithName = String.format("%s %s", keyword, text);
        }
        resultLoader.search(keywordWithName);
    }

    public SKVideoTopicListActivity.SearchResultLoader getResultLoader() {
        return resultLoader;
    }

    /**
     * Affects only later searches; nothing is re-run here.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
