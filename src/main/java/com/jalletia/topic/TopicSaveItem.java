/*
 * Star toggle view: a click flips the saved flag, swaps the star icon and then tells the subclass
 * through onSaveChanged. setSaved only updates the flag and icon, so setting it from code never
 * calls onSaveChanged.
 */
package com.jalletia.topic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

public abstract class TopicSaveItem extends MyLinearLayout
{

    ImageView icon;

    boolean saved = false;

    public TopicSaveItem(Context context)
    {
        super(context);
        init();
    }

    public TopicSaveItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        inflateLayout(R.layout.topic_save_item);
        this.icon = (ImageView) findViewById(R.id.icon);
        // Applies the initial state so the unsaved icon shows from the start; both constructors
        // run this.
        setSaved(saved);

        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v)
            {
                // The new state reaches the view before the subclass hears of it.
                boolean saved = !TopicSaveItem.this.saved;
                setSaved(saved);
                onSaveChanged(saved);
            }
        });
    }

    public void setSaved(boolean saved)
    {
        this.saved = saved;
        this.icon.setImageResource(saved ? R.drawable.star_yellow
                : R.drawable.start_black);
    }

    public abstract void onSaveChanged(boolean saved);
}
