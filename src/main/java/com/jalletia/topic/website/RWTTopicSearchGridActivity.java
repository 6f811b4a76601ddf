/*
 * Runs a keyword search on top of the RWT search adapter but fetches pages through
 * RWTGridAdapter.fetchPage, so results come back as PageResult objects. The page URL is built
 * inside loadData from getKeyword(), the page number and the encoded keyword. buildUrl returns the
 * keyword unchanged, and loadData treats its first argument as that keyword. createAdapter turns
 * grid mode off, which selects the list parser and next-link paging.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.topic.TopicSearchActivity;
import com.jalletia.util.StringUtils;

public class RWTTopicSearchGridActivity extends TopicSearchActivity {

    @Override
    public SearchListAdapter createAdapter() {
        RWTSearchGridAdapter adapter = new RWTSearchGridAdapter(this);
        adapter.setGridMode(false);
        return adapter;
    }

    public static class RWTSearchGridAdapter extends RWTTopicSearchActivity.RWTSearchAdapter {

        /**
         * Selects both the URL rule in loadData and the parser in fetchPage.
         */
        boolean gridMode = false;

        public RWTSearchGridAdapter(Context context) {
            super(context);
            setCompactBrief(true);
        }

        public void setGridMode(boolean gridMode) {
            this.gridMode = gridMode;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent,
                                   View v, int position, long id) {
            TopicItem item = (TopicItem) getItem(position);
            RWTTopicContentActivity.launch(
                    getContext(), item.title, item.link,
                    RWTTopicContentActivity.class);
        }

        @Override
        public Object loadData(String keyword, int page) {
            // With grid mode on every page URL is rebuilt; with it off only page 0 is. For
            // example, page 0 with base B gives B/page/1/?s= plus the encoded keyword, and later
            // pages use the stored next link.
            if (gridMode || page == 0) {
                mCurrentUrl = String.format("%s/page/%d/?s=%s", getKeyword(),
                        page + 1, StringUtils.urlEncode(keyword));
            }

            RWTTopicGridActivity.PageResult result =
                    RWTTopicGridActivity.RWTGridAdapter.fetchPage(gridMode, mCurrentUrl, page);
            // hasNext true stores the next link for the following call; false ends loading through
            // markFinished.
            if (result.hasNext) {
                mCurrentUrl = result.nextUrl;
            } else {
                markFinished();
            }
            return result.items;
        }

        @Override
        public String buildUrl(String keyword) {
            return keyword;
        }
    }//end of RWTSearchGridAdapter
}
