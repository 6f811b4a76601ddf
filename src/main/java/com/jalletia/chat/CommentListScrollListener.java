/*
 * Pages in more comments when scrolling stops with the last row visible; other scroll states and
 * onScroll do nothing.
 */
package com.jalletia.chat;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class CommentListScrollListener  implements OnScrollListener {

    final CommentList owner;

    CommentListScrollListener(CommentList owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_IDLE:
                // Example: with 20 rows, last visible position 19 triggers loadMore, which still
                // returns early when busy or when hasMore is false.
                if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                     owner.loadMore();
                }
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
