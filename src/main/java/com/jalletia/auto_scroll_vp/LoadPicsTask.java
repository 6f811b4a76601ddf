/*
 * Loads the carousel items for one AutoScrollPicBar. parseItems runs in doInBackground, and any
 * exception is logged and becomes a null result. onPostExecute, on the UI thread, hands only a
 * non-empty list to setItems before showing the bar.
 */
package com.jalletia.auto_scroll_vp;

import android.os.AsyncTask;

import com.jalletia.util.AppUtils;

import java.util.ArrayList;

/**
 * 自动滚动图片轮播图分配任务类
 * @see AutoScrollPicBar
 */

class LoadPicsTask extends AsyncTask<Void, Void, ArrayList<AutoScrollPicBar.PicItem>> {
    final AutoScrollPicBar bar;
    private final String url;

    LoadPicsTask(AutoScrollPicBar bar, String url) {
        this.bar = bar;
        this.url = url;
    }

    @Override
    protected ArrayList<AutoScrollPicBar.PicItem> doInBackground(Void... params) {
        return fetchItems(params);
    }

    @Override
    protected void onPostExecute(ArrayList<AutoScrollPicBar.PicItem> result) {
        applyItems(result);
    }

    protected void applyItems(ArrayList<AutoScrollPicBar.PicItem> items) {
        // A null or empty result leaves the bar hidden and unconfigured, which also keeps setItems
        // from dividing by a zero count.
        if (items == null || items.size() == 0) {
            return;
        }
        bar.setItems(items);
        AppUtils.setGone(bar, false);
    }

    protected ArrayList<AutoScrollPicBar.PicItem> fetchItems(Void[] params) {
        ArrayList<AutoScrollPicBar.PicItem> items = null;
        try {
            items = bar.parseItems(url);
        } catch (Exception e) {
            AppUtils.logError("parse scroll bar pic item", e);
        }
        return items;
    }
}
