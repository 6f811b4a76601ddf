/*
 * A fragment view pager fixed at three pages: left, middle and right, in that order. initPages
 * passes the three page types and emptyId to the parent pager, and createPageView maps each type
 * to the matching factory method that subclasses implement.
 */
package com.jalletia.util;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalletia.viewpager.MyFragmentViewPager;

import java.util.ArrayList;

public abstract class MyTriblePager extends MyFragmentViewPager {

	public MyTriblePager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	public enum ViewPageType
	{
		VIEW_PAGE_TYPE_LEFT,
		VIEW_PAGE_TYPE_RIGHT,
		VIEW_PAGE_TYPE_MIDDLE
	}
	
	public void initPages(FragmentManager fm, int emptyId)
	{
		// Page order comes from this list, not from the enum, whose declaration puts RIGHT before
		// MIDDLE.
		ArrayList<Object> pgTypes = new ArrayList<Object> ();
		pgTypes.add(ViewPageType.VIEW_PAGE_TYPE_LEFT);
		pgTypes.add(ViewPageType.VIEW_PAGE_TYPE_MIDDLE);
		pgTypes.add(ViewPageType.VIEW_PAGE_TYPE_RIGHT);
		super.setData(fm, pgTypes, emptyId);
	}

    @Override
    public View createPageView(LayoutInflater inflater, ViewGroup container,
            Object data)
    {
        // A null data value makes the switch throw NullPointerException; otherwise each of the
        // three types selects its page factory.
        View view = null;
        // data must be a ViewPageType, as initPages supplies.
        switch ((ViewPageType)data)
        {
            case VIEW_PAGE_TYPE_LEFT:
                view = createLeftPage(inflater, container);
                break;
            case VIEW_PAGE_TYPE_RIGHT:
                view = createRightPage(inflater, container);
                break;
            case VIEW_PAGE_TYPE_MIDDLE:
                view = createMiddlePage(inflater, container);
                break;
        }
        return view;
    }

    public abstract View createLeftPage(LayoutInflater inflater, ViewGroup container);
    public abstract View createRightPage(LayoutInflater inflater, ViewGroup container);
    public abstract View createMiddlePage(LayoutInflater inflater, ViewGroup container);

}
