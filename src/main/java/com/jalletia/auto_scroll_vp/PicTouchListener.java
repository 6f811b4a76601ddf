package com.jalletia.auto_scroll_vp;

import android.view.MotionEvent;
import android.view.View;

class PicTouchListener implements View.OnTouchListener {
    final AutoScrollPicBar bar;

    PicTouchListener(AutoScrollPicBar bar) {
        this.bar = bar;
    }

    /**
     * Always returns false so the pager still handles swipes and clicks itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            //手指压住viewpager，停止自动滚动。
            case MotionEvent.ACTION_DOWN:
                bar.viewPager.stopAutoScroll();
                break;
            // 手指离开viewpager，开始继续自动滚动
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                bar.viewPager.startAutoScroll();
                break;
            // A move also pauses auto-scroll, since a drag the pager takes over from a page
            // arrives here without its touch-down.
            case MotionEvent.ACTION_MOVE:
                bar.viewPager.stopAutoScroll();
                break;
            default:
                break;
        }
        return false;
    }
}
