/*
 * Adapts a list of TopicListAdapter.TopicItem entries into image-and-title cells and turns a
 * selection into a call to openItem. getView reuses a recycled ItemView when one is given.
 * Otherwise it builds a new one and lets the subclass set it up once through initItemView. Either
 * way the cell is then bound to the item at that position. Subclasses decide the one-time cell
 * setup and what opening an item does.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UrlGriwLoadder;

public abstract class ImageTextLoader extends UrlGriwLoadder {
    /**
     * Built from a not-found drawable. Each ItemView keeps the loader it was built with, so
     * setPlaceholder affects only cells made afterwards.
     */
    protected ImageLoader placeholder;

    public ImageTextLoader(Context context) {
        super(context);
        setPlaceholder(new ImageLoader(R.drawable.umeng_comm_not_found));
    }

    public void setPlaceholder(ImageLoader placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * Called once per newly built cell, never for recycled ones, so one-time styling such as
     * applyCompactStyle belongs here.
     */
    public abstract void initItemView(ItemView view);

    @Override
    public View getView(int position, View convertView,
                        LayoutInflater layoutInflater) {
        ItemView item;

        if (null == convertView) {
            item = new ItemView(getContext(), placeholder);
            initItemView(item);
        } else {
            // Recycled views must be ItemViews made by this loader; any other view type fails this
            // cast.
            item = (ItemView) convertView;
        }

        TopicListAdapter.TopicItem fullInfo = (TopicListAdapter.TopicItem) getItem(position);
        item.bind(fullInfo);

        return item;
    }

    /**
     * Item selection is passed to openItem with the position and its topic.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view,
                               int position, long id) {
        TopicListAdapter.TopicItem topic = (TopicListAdapter.TopicItem) getItem(position);
        openItem(position, topic);
    }

    public abstract void openItem(int position, TopicListAdapter.TopicItem topic);

    /**
     * Cell with normal_spacing padding on every side and horizontally centred content, holding the
     * icon and text views from network_image_text.
     */
    public static class ItemView extends MyLinearLayout {
        ImageView icon;
        TextView title;
        ImageLoader placeholder;

        public ItemView(Context context, ImageLoader placeholder) {
            super(context);
            this.placeholder = placeholder;

            int padding = AppUtils.getDimen(R.dimen.normal_spacing);
            this.setPadding(padding, padding, padding, padding);
            this.setGravity(Gravity.CENTER_HORIZONTAL);

            inflateLayout(R.layout.network_image_text);

            icon = (ImageView) findViewById(R.id.icon);
            title = (TextView) findViewById(R.id.text);
        }

        public ImageView getIcon() {
            return icon;
        }

        public TextView getTitle() {
            return title;
        }

        public void clearIcon() {
            this.icon.setImageDrawable(null);
        }

        /**
         * Compact cell: the title keeps to one line and is cut with an ellipsis.
         */
        public void applyCompactStyle() {
            this.title.setSingleLine(true);
            this.title.setEllipsize(TextUtils.TruncateAt.END);
        }

        public void bind(TopicListAdapter.TopicItem topic) {
            // The image URL and title are set again on each bind, overwriting what a recycled cell
            // showed before.
            placeholder.display(icon, topic.imageUrl);
            title.setText(topic.title);
        }
    }

}
