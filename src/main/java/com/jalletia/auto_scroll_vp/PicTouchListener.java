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
                bar.viewPager.startAutoScroll();
                break;
            // A move also restarts auto-scroll, so scrolling stays paused only while the finger
            // rests without moving.
            case MotionEvent.ACTION_MOVE:
                bar.viewPager.startAutoScroll();
                break;
            default:
                break;
        }
        return false;
    }
}
