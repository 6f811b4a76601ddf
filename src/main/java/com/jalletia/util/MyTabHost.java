/*
 * Shows tab labels, a cursor and a TabViewPager holding one page per tab. Tabs are collected in a
 * TabBuilder, then setTabs creates a label per tab, hands the pages to the pager and notifies the
 * initially selected tab. A tab's optional listener rides on its page view's tag as a
 * TabSelectTag, and dispatchTabSelected uses the tag's call count to tell the listener whether
 * this is its first selection. Label clicks and page changes are handled by TabClickListener and
 * TabPageChangeListener, both given this host.
 */
package com.jalletia.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalletia.umeng.UmengConfig;

import java.util.ArrayList;

public class MyTabHost extends MyLinearLayout 
{
    public static class TabSelectTag
    {
        TabSelectListener listener;
        /**
         * Number of dispatches so far; 0 means the next one is reported as the first.
         */
        int callCount = 0;
        public TabSelectTag(TabSelectListener listener)
        {
            this.listener = listener;
        }
    }
    
    public static class TabBuilder
    {
        ArrayList<TabItem> items = new ArrayList<MyTabHost.TabItem>();
        
        public void addTab(boolean filtered, String title, View view, TabSelectListener listener)
        {
            // A filtered tab is dropped when UmengConfig.isRestricted() returns true; an
            // unfiltered one is always added.
            if (!filtered || !UmengConfig.isRestricted())
                items.add(new TabItem(title, view, listener));
        }
        
        public void addScrollTab(boolean filtered, String title, View view, TabSelectListener listener)
        {
            // The page is wrapped in a viewport-filling ScrollView, so the view must not already
            // have a parent.
            ScrollView scrollView = new ScrollView(view.getContext());
            scrollView.setFillViewport(true);
            scrollView.addView(view);
            addTab(filtered, title, scrollView, listener);
        }
    }
    
    public static class TabItem
    {
        public String title;
        public View view;
        
        public TabItem(String title, View view, TabSelectListener listener)
        {
            this.title = title;
            this.view = view;
            // The listener is stored in the view's tag, replacing any tag already there; without a
            // listener the tag is left alone, and dispatchTabSelected casts whatever it holds, so
            // it must be null or a TabSelectTag.
            if (listener != null)
                view.setTag(new TabSelectTag(listener));
        }
        
        public TabItem(int titleId, View view, TabSelectListener listener)
        {
            this(AppUtils.getString(titleId), view, listener);
        }
        
        public TabItem(int titleId, int layoutId, TabSelectListener listener)
        {
            this(titleId, AppUtils.inflate(layoutId), listener);
        }
    }

    public interface TabSelectListener
    {
        void onTabSelected(View view, int index, boolean firstTime);
    }
            
    private MyLinearLayout tabBar;
    ArrayList<View> tabViews;
    /**
     * Labels in tab order; each label's tag is its Integer index, matching the page's position in
     * tabViews.
     */
    TextView[] tabItems;
    TabViewPager viewPager;
    ImageView cursor;
    View.OnClickListener tabClickListener;
    /**
     * Index of the selected label; selectTab reads it but does not update it.
     */
    int currentIndex;
    /**
     * Applied to labels only inside setTabs, so a theme must be applied before setTabs for its
     * text colours to take effect.
     */
    ColorStateList textColor = null;
    
    public MyTabHost(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public MyTabHost(Context context)
    {
        super(context);
        init();
    }
    
    public void applyDefaultTheme()
    {
        tabBar.setBackgroundResource(R.drawable.tab_host_bar_white);
        textColor = AppUtils.getColorStateList(R.drawable.tab_bar_item_selector_brown);
        cursor.setImageResource(R.drawable.tab_item_cursor_red);
        findViewById(R.id.cursor_container).setBackgroundColor(Color.parseColor("#FFcfcfcf"));
    }
    
    public void applyHeadTheme()
    {
        tabBar.setBackgroundResource(R.drawable.page_head);
        textColor = AppUtils.getColorStateList(R.drawable.s_page_head_tab_host_font_color);
        cursor.setImageResource(R.drawable.page_head_tab_item_cursor);
        findViewById(R.id.cursor_container).setBackgroundColor(AppUtils.getColor(R.color.tab_cursor_divider));
    }
    
    void selectTab(int index)
    {
        tabItems[currentIndex].setSelected(false);
        tabItems[index].setSelected(true);
    }

    private void init()
    {
        inflateLayout(R.layout.my_tab_host);
        
        viewPager = (TabViewPager) findViewById(R.id.tab_view_pager);
        tabBar = (MyLinearLayout) findViewById(R.id.tab_navigation_bar);
        tabBar.setOrientation(HORIZONTAL);
        cursor = (ImageView) findViewById(R.id.tab_item_cursor);
        viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
        tabClickListener = new TabClickListener(this);
    }

    void dispatchTabSelected(View view, int index)
    {
        TabSelectTag tag = (TabSelectTag)view.getTag();
        if (tag != null)
        {
            tag.listener.onTabSelected(view, index, tag.callCount == 0);
            tag.callCount++;
        }
    }

    public void setTabs(TabBuilder tabBuilder, int selectedIndex)
    {
        int count = tabBuilder.items.size();
        // Cursor weight is 3 divided by the tab count, e.g. 1.0 for three tabs and 0.75 for four.
        cursor.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3.0f / count));
        tabItems = new TextView[count];
        // One shared params object with weight 1 gives each label an equal share of the bar.
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        tabViews = new ArrayList<View>();
        for (int i = 0; i < count; i++) 
        {
            TabItem tabItem = tabBuilder.items.get(i);
            tabViews.add(tabItem.view);
            tabItems[i] = (TextView)AppUtils.inflate(R.layout.my_tab_bar_item);
            tabItems[i].setText(tabItem.title);
            tabItems[i].setOnClickListener(tabClickListener);
            tabItems[i].setTag(i);
            if (textColor != null)
                tabItems[i].setTextColor(textColor);
            tabBar.addView(tabItems[i], lp);
            // Only the tab at selectedIndex is notified here; selectedIndex must lie in
            // 0..count-1, or no label is selected while currentIndex still points at it.
            if (selectedIndex == i)
            {
                dispatchTabSelected(tabItem.view, i);
                tabItems[i].setSelected(true);
            }
        }
        currentIndex = selectedIndex;
        // Allowing as many offscreen pages as there are tabs keeps every page alive in the pager.
        viewPager.setOffscreenPageLimit(tabViews.size());
        viewPager.setPages(tabViews, selectedIndex);
    }

    public void setTabBarBackground(int resId) 
    {
        tabBar.setBackgroundResource(resId);
    }
    
    public void bringViewPagerToFront()
    {
        // The pager's parent must be a LinearLayout; moving the pager to index 0 places it first
        // in that layout's order.
        LinearLayout parent = (LinearLayout)viewPager.getParent();
        parent.removeView(viewPager);
        parent.addView(viewPager, 0);
    }
}
