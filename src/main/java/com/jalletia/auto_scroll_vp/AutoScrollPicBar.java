/*
 * A looping image carousel. loadData starts a LoadPicsTask, which calls the subclass's parseItems
 * off the UI thread and passes a non-empty list to setItems. setItems builds one indicator dot per
 * item, sets up the pager and starts auto-scrolling. The pager reports an effectively endless page
 * count, and every page position is reduced modulo the item count to pick its image, dot and
 * title. The view stays hidden until items arrive, and touches pause scrolling through
 * PicTouchListener.
 */
package com.jalletia.auto_scroll_vp;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 自动轮播图片显示View
 * @see PicItem
 *
 */

public abstract class AutoScrollPicBar extends FrameLayout {

    public static class PicItem {
        public String imageUrl;
        public String link;
        public String title;

        public PicItem() {
            imageUrl = "";
            link = "";
            title = "";
        }

        public PicItem(String title, String imageUrl, String link) {
            this.title = title;
            this.imageUrl = imageUrl;
            this.link = link;
        }
    }

    AutoScrollViewPager viewPager;
    private LinearLayout pointsLayout;
    TextView titleView;
    ImageLoader imageLoader;

    /**
     * Holds the last selected pager position, not an item index; it is reduced modulo count
     * wherever it is used.
     */
    private int currentIndex = 0;
    private int count;
    private ArrayList<PicItem> items = null;
    private List<ImageView> pointViews = null;
    private int interval = 5*1000;

    public abstract ArrayList<PicItem> parseItems(String url) throws Exception;
    public abstract void onItemClick(PicItem item);

    public AutoScrollPicBar(Context context) {
        super(context);
        imageLoader = new ImageLoader(R.drawable.umeng_comm_not_found);
        initView();
    }

    public AutoScrollPicBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageLoader = new ImageLoader(R.drawable.umeng_comm_not_found);
        initView();
    }

    private void initView() {
        // Hidden until LoadPicsTask receives items, so an empty or failed load shows nothing.
        AppUtils.setGone(this, true);
        LayoutInflater.from(getContext()).inflate(R.layout.auto_scroll_pic_bar, this, true);
        viewPager = (AutoScrollViewPager) findViewById(R.id.poster_pager);
        pointsLayout = (LinearLayout) findViewById(R.id.points);
        titleView = (TextView) findViewById(R.id.title);
        pointViews = new LinkedList<>();
    }

    public void loadData(String url) {
        LoadPicsTask task = new LoadPicsTask(this, url);
        task.execute();
    }

    /**
     * 设置页面指示点
     */
    private void addPoints() {
        ImageView point;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(8, 15, 8, 15);

        for (int i = 0; i < count; i++) {
            point = new ImageView(getContext());
            // With currentIndex at 0, the first dot is marked current, matching the first page
            // shown by initPager.
            if (i == currentIndex % count) {
                point.setBackgroundResource(R.drawable.feature_point_cur);
            } else {
                point.setBackgroundResource(R.drawable.feature_point);
            }
            point.setLayoutParams(params);
            pointViews.add(point);
            pointsLayout.addView(point);
        }
    }



    /**
     * 初始化viewpager
     */
    private void initPager() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(layoutParams);
        viewPager.setAdapter(new PicPagerAdapter());
        // A multiple of count maps to item 0 and leaves about 500 rounds of room to swipe
        // backwards. With 3 items it starts at page 1500, and 1500 % 3 = 0.
        viewPager.setCurrentItem(count*500);//设置成很大的值, 用来实现循环播放
        viewPager.setInterval(interval);
        viewPager.setOnPageChangeListener(new PageChangeListener());
        viewPager.setSlideBorderMode(1);
        viewPager.setOnTouchListener(new PicTouchListener(this));
    }

    protected void setItems(ArrayList<PicItem> items) {
        this.items = items;
        // count must be above zero, since the modulo steps divide by it; LoadPicsTask calls this
        // only with a non-empty list.
        count = items.size();
        addPoints();
        initPager();
        viewPager.startAutoScroll();
        titleView.setText(this.items.get(0).title);
    }

    class PicPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Reports an effectively endless page count so the carousel can keep moving forward;
            // instantiateItem wraps positions back onto the items.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            imageLoader.display(image, items.get(position % count).imageUrl);
            container.addView(image);
            // The listener keeps the item index, not the page position, so clicks on any repeat of
            // an image report the same item.
            image.setOnClickListener(new PicClickListener(position % count));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's ImageView so pages scrolled away do not pile up in the container.
            container.removeView((View) object);
        }
    }

    class PicClickListener implements OnClickListener{
        private int index;
        public PicClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v){
            viewPager.stopAutoScroll();
            onItemClick(items.get(index));
        }
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
        @Override
        public void onPageSelected(int position) {
            currentIndex = position;
            // All dots are reset first because only the new page is known, not the previous one.
            for (int i = 0; i < count; i++) {
                pointViews.get(i).setBackgroundResource(R.drawable.feature_point);
            }
            // Reduces the page to an item index. For example, with 3 items, page 1501 gives 1,
            // which marks the second dot and shows the second title.
            int page = position % count;
            pointViews.get(page).setBackgroundResource(R.drawable.feature_point_cur);
            titleView.setText(items.get(page).title);
        }
    }
}
