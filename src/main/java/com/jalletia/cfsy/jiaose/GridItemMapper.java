package com.jalletia.cfsy.jiaose;

import android.database.Cursor;

import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;

class GridItemMapper implements MyGridView.CursorMapper {
    final JiaoSeTypeActivity.JiaoSeGridView grid;

    GridItemMapper(JiaoSeTypeActivity.JiaoSeGridView jiaoSeGridView) {
        grid = jiaoSeGridView;
    }

    @Override
    public Object map(Cursor c) {
        ImageText.Item av = new ImageText.Item();
        av.text = MyDBManager.getString(c, "name");
        av.icon = MyDBManager.getInt(c, "icon");
        return av;
    }
}
