package com.jalletia.util;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.TranslateAnimation;

/**
 * Keeps the tab strip in step with the ViewPager. When a page is selected, it slides the cursor
 * from the old tab to the new one, selects that tab, stores the new index and dispatches the
 * selection. currentIndex is shared with MyTabHost and serves as both the animation start point
 * and the record of the last tab.
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyTabHost tabHost;

    TabPageChangeListener(final MyTabHost tabHost) {
        this.tabHost = tabHost;
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        // Uses the pager's current item rather than the position argument.
        final int realIndex = tabHost.viewPager.getCurrentItem();
        // Offsets are whole multiples of the cursor width: with a width of 120 px, moving from tab
        // 0 to tab 2 animates from 0 to 240 px.
        final TranslateAnimation anim = new TranslateAnimation(tabHost.cursor.getWidth()
                * tabHost.currentIndex, tabHost.cursor.getWidth() * (realIndex), 0, 0);
        // fillAfter keeps the cursor at its end position after the 200 ms animation; otherwise it
        // would jump back.
        anim.setFillAfter(true);
        anim.setDuration(200);

        tabHost.cursor.startAnimation(anim);


        tabHost.selectTab(realIndex);
        // Updated only after the animation has read the old index as its start point.
        tabHost.currentIndex = realIndex;
        final View currentView = tabHost.tabViews.get(realIndex);
        tabHost.dispatchTabSelected(currentView, realIndex);

    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }
}
