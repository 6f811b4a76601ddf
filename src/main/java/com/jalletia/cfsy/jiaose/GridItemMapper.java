/*
 * Turns each database row into a grid item, with the row's name as the label and its icon column
 * as the image resource value.
 */
package com.jalletia.cfsy.jiaose;

import android.database.Cursor;

import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

class GridItemMapper implements MyGridView.RowMapper {
    final JiaoSeTypeActivity.JiaoSeGridView grid;

    GridItemMapper(JiaoSeTypeActivity.JiaoSeGridView jiaoSeGridView) {
        grid = jiaoSeGridView;
    }

    @Override
    public Object map(Cursor c) {
        ImageText.ItemData item = new ImageText.ItemData();
        item.text = MyDBManager.getString(c, "name");
        // The icon column holds an integer resource value, not a path.
        item.icon = MyDBManager.getInt(c, "icon");
        return item;
    }
}
