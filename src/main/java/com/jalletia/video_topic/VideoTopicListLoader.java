/*
 * Adapts a list of TopicListAdapter.TopicItem entries into video rows showing an image, title,
 * date, duration and like control, and turns a selection into openItem. Fetched data is taken as
 * the item list unchanged. getView reuses a recycled row or builds one and lets the subclass set
 * it up once via initItemView. It then binds the row to its position and item. One like manager is
 * shared by every row this loader creates.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.umeng.UMLikeView;
import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;
import com.jalletia.util.UrlListLoadder;

import java.util.ArrayList;

public abstract class VideoTopicListLoader extends UrlListLoadder {
    protected ImageLoader placeholder;
    /**
     * Shared by all rows of this loader. Each row binds its like view through it, using a key
     * built from the item title.
     */
    UMLikeView.LikeManager likeManager = new UMLikeView.LikeManager(UMLikeView.ImageType.IMAGE_HEART);

    public VideoTopicListLoader(Context context) {
        super(context);
        setPlaceholder(new ImageLoader(R.drawable.umeng_comm_not_found));
    }

    @SuppressWarnings("unchecked")
    @Override
    public ArrayList<Object> parseList(Object data) {
        // Unchecked cast: the loaded data must already be an ArrayList, else a ClassCastException
        // is thrown here.
        return (ArrayList<Object>) data;
    }

    public void setPlaceholder(ImageLoader placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * Runs once per newly built row, never for recycled ones, so buttons added here through
     * addButton are added once per row.
     */
    public abstract void initItemView(VideoTopicItemView view);

    @Override
    public View getView(int position, View convertView,
                        LayoutInflater layoutInflater) {
        VideoTopicItemView item;

        if (null == convertView) {
            item = new VideoTopicItemView(getContext(), placeholder, likeManager);
            initItemView(item);
        } else {
            // Recycled views must be rows made by this loader, or this cast fails.
            item = (VideoTopicItemView) convertView;
        }

        TopicListAdapter.TopicItem fullInfo = (TopicListAdapter.TopicItem) getItem(position);
        item.bind(position, fullInfo);

        return item;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view,
                               int position, long id) {
        TopicListAdapter.TopicItem topic = (TopicListAdapter.TopicItem) getItem(position);
        openItem(position, topic);
    }

    public abstract void openItem(int position, TopicListAdapter.TopicItem topic);

    public static class VideoTopicItemView extends MyLinearLayout {
        ImageView icon;
        TextView title, duration, date;
        ImageLoader placeholder;
        UMLikeView likeView;
        ImageView dateIcon;
        /**
         * Looked up on the first addButton call and kept from then on.
         */
        LinearLayout buttonContainer = null;
        TopicListAdapter.TopicItem item;
        int position;
        UMLikeView.LikeManager likeManager;
        /**
         * Once true, bind stops binding the like view for later items.
         */
        boolean liked = false;

        public VideoTopicItemView(Context context, ImageLoader placeholder,
                                  UMLikeView.LikeManager likeManager) {
            super(context);
            this.placeholder = placeholder;
            this.likeManager = likeManager;
            inflateLayout(R.layout.video_topic_list_item);
            this.setOrientation(LinearLayout.HORIZONTAL);

            icon = (ImageView) findViewById(R.id.icon);
            title = (TextView) findViewById(R.id.title);
            duration = (TextView) findViewById(R.id.duration);
            date = (TextView) findViewById(R.id.date);
            dateIcon = (ImageView) findViewById(R.id.date_icon);
            likeView = (UMLikeView) findViewById(R.id.like);
            likeView.setLayoutType(0);
            int size = AppUtils.getDimen(R.dimen.dp25);
            likeView.setIconSize(size, size);
        }

        // 设置已赞
        public void setLiked(boolean liked) {
            this.liked = liked;
            // Passing true hides the like view, through the same AppUtils.setGone call that bind
            // uses for an empty date or duration.
            AppUtils.setGone(likeView, this.liked);
        }

        // 添加按钮
        public void addButton(View button) {
            if (null == buttonContainer) {
                buttonContainer = (LinearLayout) findViewById(R.id.btn_container);
            }
            int size = AppUtils.getDimen(R.dimen.dp25);
            int margin = AppUtils.getDimen(R.dimen.dp10);
            // Each button is a dp25 square with a dp10 left margin, appended after any earlier
            // buttons.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, 0, 0, 0);
            buttonContainer.addView(button, lp);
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

        // 当前TopicItem
        public TopicListAdapter.TopicItem getItem() {
            return item;
        }

        // 当前位置
        public int getPosition() {
            return position;
        }

        // 绑定视图
        public void bind(int position, TopicListAdapter.TopicItem topic) {
            // Position and item are stored so code holding the row can read what it shows through
            // getItem and getPosition.
            this.position = position;
            this.item = topic;

            placeholder.display(icon, topic.imageUrl);
            title.setText(topic.title);

            // 喜欢
            if (!liked && likeManager != null) {
                // Skipped when the row is marked liked or no manager was given.
                likeManager.bindView(likeView, TopicContentActivity.buildTopicKey(topic.title));
            }

            // 日期或日期图标
            if (StringUtils.isEmpty(topic.date)) {
                AppUtils.setGone(dateIcon, true);
                // The text is cleared as well as the icon hidden, so a recycled row does not show
                // the previous item's date.
                date.setText("");
            } else {
                AppUtils.setGone(dateIcon, false);
                date.setText(topic.date);
            }
            // 时长
            if (StringUtils.isEmpty(topic.extra)) {
                // Only hidden, not cleared: the old duration text stays but is not visible until a
                // later item sets a new one.
                AppUtils.setGone(duration, true);
            } else {
                AppUtils.setGone(duration, false);
                duration.setText(topic.extra);
            }
        }
    }

}
