/*
 * Vertical stack of titled sections, each holding an image-and-text grid. addSection appends one
 * section per call; clicks in its grid go to the listener given with it, and each cell is styled
 * by TopicGridView before bindGridItem lets the subclass adjust it.
 */
package com.jalletia.topic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalletia.title_container.TitleContainerView;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.MyLinearLayout;

import java.util.ArrayList;

public abstract class TopicGridSection extends MyLinearLayout
{
    public static interface GridItemClickListener {
        public void onItemPicked(View view, ImageText.ItemData item);
    }
    
    public TopicGridSection(Context context)
    {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * The listener may be null; TopicGridView then ignores clicks in this section.
     */
    public void addSection(String title, ArrayList<ImageText.ItemData> items, GridItemClickListener listener) {
        TitleContainerView containerView = new TitleContainerView(getContext());
        addView(containerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        containerView.setTitle(title);
        ImageTextGridView gridView = new TopicGridView(this, getContext(), listener);
        gridView.setItems(items, 3);
        containerView.setContent(gridView);
    }
    
    /**
     * Called for each cell after the default styling, so settings made here win.
     */
    public abstract void bindGridItem(ImageText inner);
}
