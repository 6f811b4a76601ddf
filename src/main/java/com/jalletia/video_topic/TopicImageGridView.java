/*
 * Grid of icon-and-label cells whose items are ImageText.ItemData. New cells are made as
 * ImageTextNormalStyle and styled once, while recycled cells are only rebound to the label and
 * icon of their position.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.ImageTextNormalStyle;
import com.jalletia.util.R;

public abstract class TopicImageGridView extends ImageTextGridView {
    /**
     * Used by styleItem as both the width and the height of each icon.
     */
    int itemSize = AppUtils.getDimen(R.dimen.dp80);

    public TopicImageGridView(Context context) {
        super(context);
        setItemSpacing(AppUtils.getDimen(R.dimen.dp15));
    }

    @Override
    public View getItemView(int position, View convertView, LayoutInflater layoutInflater) {
        ImageText item;
        if (convertView == null) {
            item = new ImageTextNormalStyle(getContext());
            // Styling runs only for new cells; recycled ones keep the style they got here.
            styleItem(item);
        } else
            item = (ImageText) convertView;
        // Every grid item must be an ImageText.ItemData, or this cast fails.
        ImageText.ItemData data = (ImageText.ItemData) getItemAtPosition(position);
        item.setLabel(data.text);
        item.setIcon(data.icon);
        return item;
    }

    @Override
    public void styleItem(ImageText item) {
        item.setBackgroundResource(R.drawable.white_border_gray);
        item.setLabelColor(AppUtils.getColor(R.color.font_black_3));
        item.setIconSize(itemSize, itemSize);
        item.setPadding(0, AppUtils.getDimen(R.dimen.dp15), 0, 0);
    }
}
