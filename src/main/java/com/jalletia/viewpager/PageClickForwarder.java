/*
 * Forwards a page's back-button click to the pager's listener as set at click time; if none is
 * set, the click is ignored.
 */
package com.jalletia.viewpager;

import android.view.View;

class PageClickForwarder implements View.OnClickListener {
    final MyPageViewPager pager;

    PageClickForwarder(MyPageViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        if (pager.pageClickListener != null)
            pager.pageClickListener.onClick(v);
    }
}
