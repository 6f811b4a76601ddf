/*
 * Grid used by TopicGridSection: it gives each cell a square icon, a fixed label size and a
 * transparent background, then hands the cell to the owning section for more styling, and forwards
 * each click as the clicked item to the section's listener.
 */
package com.jalletia.topic;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.R;

class TopicGridView extends ImageTextGridView
{
    final TopicGridSection owner;

    int itemSize = AppUtils.getDimen(R.dimen.dp80);

    private final TopicGridSection.GridItemClickListener clickListener;

    TopicGridView(
            TopicGridSection owner,
            Context context, TopicGridSection.GridItemClickListener listener)
    {
        super(context);
        this.owner = owner;
        this.clickListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id)
    {
        // Without a listener the click is dropped; the item is looked up only when something will
        // receive it.
        if (this.clickListener != null)
        {
            ImageText.ItemData item = (ImageText.ItemData) getItemAtPosition(position);
            this.clickListener.onItemPicked(view, item);
        }
    }

    @Override
    public void styleItem(ImageText inner)
    {
        inner.setIconSize(itemSize,
                itemSize);
        inner.setLabelSize(AppUtils
                .getDimen(R.dimen.sp14));
        inner.setBackgroundResource(R.drawable.transparent);
        // The owner's hook runs last, so its settings override the defaults above.
        this.owner.bindGridItem(inner);
    }

}
