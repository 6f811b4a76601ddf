/*
 * Cursor callback that turns each row into an object through the given RowMapper and appends it to
 * a list the caller owns. The listView field is stored but not read here.
 */
package com.jalletia.util;

import android.database.Cursor;

import java.util.ArrayList;

class CursorRowCollector implements MyDBManager.CursorCallback {

    private final ArrayList rows;
    final MyListView listView;

    private final MyGridView.RowMapper rowMapper;

    CursorRowCollector(final MyListView listView, final MyGridView.RowMapper rowMapper, final ArrayList rows) {
        this.listView = listView;
        this.rowMapper = rowMapper;
        this.rows = rows;
    }

    @Override
    public void onRow(final Cursor cursor) {
        // With no mapper every row is skipped, so the caller's list stays as it was.
        if (rowMapper != null) {
            rows.add(rowMapper.map(cursor));
        }
    }
}
