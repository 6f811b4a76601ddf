/*
 * Advances the pager one page, or shows a toast at the last page. On this pager's first click it
 * also shows a swipe hint, and hintShown keeps that hint to once.
 */
package com.jalletia.viewpager;

import android.view.View;

import com.jalletia.util.ToastHelper;

class PageNextClickListener implements View.OnClickListener {
    final MyPageViewPager pager;

    PageNextClickListener(MyPageViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        pager.nextPage();
        if (!pager.hintShown) {
            pager.hintShown = true;
            ToastHelper.show(pager.getContext(), "手指滑动屏幕能前后翻页哦~");
        }
    }
}
