/*
 * Wraps a list, inflated from a layout inside this pull-to-refresh container, and exposes its
 * items, dividers, headers, footers and clicks. Subclasses supply row views through getItemView
 * and handle taps in onListItemClick, which receives positions with the header already subtracted.
 * Data enters as a whole list via setItems, setItemList or loadFromDatabase and goes to the one
 * adapter created at construction. The refresh gesture is wired to a ListRefreshListener built on
 * this view. A Callback is stored, and setRefreshCallback wraps a RefreshListener into one.
 */
package com.jalletia.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class MyListView extends SwipeRefreshLayout implements AdapterView.OnItemClickListener
{
    private MyBasicListView listView;
    private ListItemAdapter adapter;
    /**
     * Null until set; setCallback and setRefreshCallback both write here, so the later call
     * replaces the earlier one.
     */
    Callback callback = null;
    /**
     * Holds only the most recently added header; onItemClick shifts positions by one whenever this
     * is non-null.
     */
    View headerView = null;
    public interface Callback
    {
        public void onCallback();
    }
    public void setCallback(Callback callback)
    {
        this.callback = callback;
    }
    public interface RefreshListener
    {
        public void onRefresh();
    }
    public void setRefreshCallback(RefreshListener cb)
    {
        // A null listener is ignored, so the callback already stored stays in place.
        if (cb != null)
            this.setCallback(new RefreshCallbackWrapper(this, cb));
    }
    
    public MyListView(Context context)
    {
        super(context);
        initView();
    }
    public MyListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }
    
    public void setDividerHeight(int height) 
    {
        // The visible divider is swapped for a transparent drawable, so the height becomes blank
        // spacing between rows; calling setDivider afterwards brings a visible line back.
        setDivider(AppUtils.getDrawable(R.drawable.transparent));
        listView.setDividerHeight(height);
    }
        
    public void setListPadding(int padding)
    {
        listView.setPadding(padding, padding, padding, padding);
        // The same value serves as edge padding and row gap, e.g. 8 px leaves 8 px around the list
        // and 8 px between rows.
        setDividerHeight(padding);
    }
    public void setSelectorRes(int res)
    {
        listView.setSelector(res);
    }
    public void addFooter(View footerView)
    {
        addFooterWithSize(footerView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
    public void addFooterWithSize(View footerView, int width, int height)
    {
        // The current adapter is read first and set again after the footer is added, so the list
        // rebuilds around it and counts the new footer; a null footer only re-sets the adapter.
        ListAdapter adapter = listView.getAdapter();
        if (null != footerView)
        {
            footerView.setLayoutParams(new AbsListView.LayoutParams(width, height));
            listView.addFooterView(footerView);
        }
        listView.setAdapter(adapter);
    }
    public void addHeader(View headerView)
    {
        addHeaderWithSize(headerView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
    public void addHeaderWithSize(View headerView, int width, int height)
    {
        addHeaderWithParams(headerView, new AbsListView.LayoutParams(width, height));
    }
    public void addHeaderWithParams(View headerView, AbsListView.LayoutParams params)
    {
        ListAdapter adapter = listView.getAdapter();
        // Detaching the adapter before adding the header and reattaching it after makes the list
        // wrap the adapter again with the header included.
        listView.setAdapter(null);
        if (null != headerView)
        {
            headerView.setLayoutParams(params);
            this.headerView = headerView;
            // The header carries no data and is added as not selectable.
            listView.addHeaderView(headerView, null, false);
        }
        listView.setAdapter(adapter);
    }
    public View getHeaderView() { return headerView; }
    private void initView()
    {
        // The layout is attached to this container, so the list can be looked up by id among its
        // children right after.
        LayoutInflater.from(getContext()).inflate(R.layout.my_list,this, true);
        listView = (MyBasicListView) findViewById(R.id.list);        
        listView.setOnItemClickListener(this);
        // The adapter is created once and kept for the life of the view; every setItems call
        // replaces its contents, not the adapter itself.
        adapter = new ListItemAdapter(getContext(), new ItemViewFactory(this));
        listView.setAdapter(adapter);
        // Defaults are a 1 px divider and a selector drawn above row contents; setDividerHeight,
        // setDivider and setSelectorRes override them later.
        listView.setDivider(AppUtils.getDrawable(R.drawable.divider));
        listView.setDividerHeight(1);
        listView.setSelector(R.drawable.list_item_bg_selecotr);
        listView.setDrawSelectorOnTop(true);
        setOnRefreshListener(new ListRefreshListener(this));
        // All four progress colours are transparent, so the refresh indicator cycles through no
        // visible colour.
        setColorScheme(android.R.color.transparent,
                android.R.color.transparent, 
                android.R.color.transparent, 
                android.R.color.transparent);
    }
    public Object getItem(int index)
    {
        return adapter.getItem(index);
    }
    public ArrayList<Object> getItems()
    {
        return adapter.getItems();
    }
    public int getCount()
    {
        return adapter.getCount();
    }
    public abstract View getItemView(int position, View convertView, LayoutInflater inflater);
    public void setItems(ArrayList<? extends Object> list)
    {
        // A null list becomes an empty one, so the adapter never receives null and the list simply
        // clears.
        if (null == list)
            list = new ArrayList<Object> ();
        adapter.setItems(list);
    }
    public void setItemList(List<? extends Object> list)
    {
        // Items are copied into a new ArrayList, so later changes to the caller's list are not
        // seen until it is passed again; null yields an empty list.
        ArrayList<Object> items = new ArrayList<Object> ();
        if (list != null)
            items.addAll(list);
        adapter.setItems(items);
    }
    
    public void notifyDataChanged()
    {
        adapter.notifyDataSetChanged();
    }
    public void setScrollListener(AbsListView.OnScrollListener listener)
    {
        listView.setOnScrollListener(listener);
    }
    public void setDivider(Drawable drawable)
    {
        listView.setDivider(drawable);
    }
    public void setSelection(int index)
    {
        listView.setSelection(index);
    }
    public void setScrollBarVisible(boolean visible)
    {
        listView.setVerticalScrollBarEnabled(visible);
    }
    public void setItemsEnabled(boolean enabled)
    {
        adapter.setItemsEnabled(enabled);
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // With a header present, the first data row arrives as position 1 and is passed on as 0;
        // without one the position is passed unchanged.
        onListItemClick(parent, view, position - (headerView != null ? 1 : 0), id);
    }
    public abstract void onListItemClick(AdapterView<?> parent, View view, int position, long id);
    public void loadFromDatabase(String table, MyGridView.RowMapper rowMapper)
    {
        ArrayList<Object> list = new ArrayList<Object>();
        // The collector is given the mapper and the fresh list, and that same list is then shown
        // through setItems, replacing earlier items.
        MyDBManager.query(table, new CursorRowCollector(this, rowMapper, list));
        setItems(list);
    }
    public void reset()
    {
        listView.reset();
    }
    
    /**
     * Forwarded to the inner list rather than registered on this container, so context menus are
     * created for the list's rows.
     */
    @Override
    public void setOnCreateContextMenuListener(OnCreateContextMenuListener l)
    {
        listView.setOnCreateContextMenuListener(l);
    }
}
