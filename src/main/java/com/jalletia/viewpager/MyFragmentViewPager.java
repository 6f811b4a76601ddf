/*
 * View pager whose pages are fragments built from a list of data items. Each fragment asks the
 * pager's createPageView for its content, so subclasses only turn one item into a view. setData
 * installs the adapter and must run before nextPage or previousPage, which read the adapter's
 * count. The pager also holds a resume callback for its activity to run.
 */
package com.jalletia.viewpager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalletia.util.R;
import com.jalletia.util.ToastHelper;

import java.util.ArrayList;

public abstract class MyFragmentViewPager extends ViewPager {
    /**
     * The adapter appends each fragment it creates here.
     */
    ArrayList<MyFragment> fragments;
    MyViewPagerActivity.ResumeCallback resumeCallback = null;

    public MyFragmentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFragments();
    }

    public MyFragmentViewPager(Context context) {
        super(context);
        // Only the constructor used from code sets a fixed id; the XML constructor takes its id
        // from the attributes.
        setId(R.id.viewPager);
        initFragments();
    }

    public void setResumeCallback(MyViewPagerActivity.ResumeCallback resumeCallback) {
        this.resumeCallback = resumeCallback;
    }

    public MyViewPagerActivity.ResumeCallback getResumeCallback() {
        return resumeCallback;
    }

    private void initFragments() {
        fragments = new ArrayList<MyFragment>();
    }

    /**
     * 填充数据，并绑定监听
     */
    public void setData(FragmentManager fm, ArrayList<? extends Object> items,
                        int startIndex) {
        PageAdapter adapter = new PageAdapter(fm, items);
        setAdapter(adapter);
        // The start index is applied only within 0 to size - 1. With three items, for example, 3
        // or -1 is ignored and the pager stays where setAdapter left it.
        if (items.size() > startIndex && startIndex >= 0)
            setCurrentItem(startIndex);
    }

    public abstract View createPageView(LayoutInflater inflater, ViewGroup container,
                                        Object data);

    private class PageAdapter extends FragmentPagerAdapter {
        ArrayList<? extends Object> items;

        public PageAdapter(FragmentManager fm, ArrayList<? extends Object> items) {
            super(fm);
            this.items = items;
        }

        @Override
        public int getItemPosition(Object object) {
            // 返回POSITION_NONE，让viewPager强制更新所有的界面
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int index) {
            Object data = items.get(index);
            // Each call makes a new fragment holding the item for that page.
            MyFragment fragment = new MyFragment(data);
            fragments.add(fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return items.size();
        }
    }

    @SuppressLint("ValidFragment")
    public class MyFragment extends Fragment {
        private Object data;

        public MyFragment(Object data) {
            this.data = data;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Page content is delegated to the owning pager's createPageView.
            return createPageView(inflater, container, data);
        }
    }

    public void nextPage() {
        int currentItem = getCurrentItem();
        // At the last page, e.g. index 4 of 5, a toast is shown instead of moving.
        if (currentItem == getAdapter().getCount() - 1)
            ToastHelper.show(getContext(), R.string.tip_no_behind);
        else {
            currentItem++;
            setCurrentItem(currentItem);
        }
    }

    public void previousPage() {
        int currentItem = getCurrentItem();
        // At the first page a toast is shown instead of moving.
        if (currentItem == 0)
            ToastHelper.show(getContext(), R.string.tip_no_front);
        else {
            currentItem--;
            setCurrentItem(currentItem);
        }
    }
}
