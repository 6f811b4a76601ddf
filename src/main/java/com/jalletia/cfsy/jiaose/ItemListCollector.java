/*
 * Collects query rows into a list supplied by the caller. It builds a fresh item for each row so
 * rows stay separate, and the caller reads the list after the query returns.
 */
package com.jalletia.cfsy.jiaose;

import android.database.Cursor;

import com.jalletia.cfsy.jiaose.JiaoSeDetailView.JiaoSeItem;
import com.jalletia.util.MyDBManager;

import java.util.ArrayList;

class ItemListCollector implements MyDBManager.CursorCallback {
    final JiaoSeViewPagerActivity activity;
    private final ArrayList items;

    ItemListCollector(JiaoSeViewPagerActivity jiaoSeViewPagerActivity, ArrayList list) {
        activity = jiaoSeViewPagerActivity;
        this.items = list;
    }

    @Override
    public void onRow(Cursor c) {
        JiaoSeItem item = JiaoSeItem.fromCursor(c);
        items.add(item);
    }
}
