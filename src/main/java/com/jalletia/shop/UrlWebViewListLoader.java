/*
 * An abstract paged list loader. It builds a UrlListView, installs it as the loader view, and
 * routes row views, clicks and page parsing to the subclass's getItemView, onListItemClick and
 * parse. Each nonempty parsed page, an ArrayList, is appended to one growing item list, and any
 * PageListener hears the running size. endReached is reset by reload and is what isFinished
 * reports. It becomes true when a subclass calls markEndReached or when the item count reaches a
 * non-negative pageLimit.
 */
package com.jalletia.shop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jalletia.auto_scroll_vp.AutoScrollPicBar;
import com.jalletia.util.MyListView;
import com.jalletia.util.UrlPageLoadder;

import java.util.ArrayList;

public abstract class UrlWebViewListLoader extends UrlWebViewLoader {
	public UrlWebViewListLoader(Context context) {
		super(context);
		initListView();
	}

	public UrlWebViewListLoader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListView();
	}

	protected UrlListView listView;
	UrlPageLoadder.PageListener pageListener = null;
	/**
	 * -1 means no limit, because appendData only applies a limit that is at least 0.
	 */
	int pageLimit = -1;

	public void setPageLimit(int pageLimit) {
		this.pageLimit = pageLimit;
	}

	public void setPageListener(UrlPageLoadder.PageListener pageListener) {
		this.pageListener = pageListener;
	}

	public MyListView getListView() {
		return listView;
	}

	public Object getItem(int position) {
		return listView.getItem(position);
	}

	boolean endReached = false;

	/**
	 * The flag and the items are cleared before the new URL loads, so rows from the old URL never
	 * mix with the new ones.
	 */
	@Override
	public void reload(String url) {
		endReached = false;
		listView.clearItems();
		super.reload(url);
	}

	public void markEndReached() {
		endReached = true;
	}

	private void initListView() {
		listView = new UrlListView(getContext());
		setLoaderView(listView);
		listView.setCallback(new ListViewListener(this));
	}

	public void addHeaderBanner(AutoScrollPicBar scrollPicBar, int height) {
		listView.addHeaderWithSize(scrollPicBar, ViewGroup.LayoutParams.MATCH_PARENT, height);
	}

	/**
	 * The cast assumes the header was set through addHeaderBanner. Any other header view throws
	 * ClassCastException.
	 */
	public AutoScrollPicBar getHeaderBanner() {
		return (AutoScrollPicBar) listView.getHeaderView();
	}

	public abstract View getItemView(int position, View convertView,
			LayoutInflater inflater);

	public abstract Object parse(String url, int page);

	public abstract void onListItemClick(AdapterView<?> parent, View view, int position,
			long id);

	public class UrlListView extends MyListView implements UrlPageLoadder.PageLoader {
		ArrayList<Object> items = new ArrayList<Object>();

		public UrlListView(Context context) {
			super(context);
		}

		@Override
		public View getItemView(int position, View convertView, LayoutInflater inflater) {
			return UrlWebViewListLoader.this.getItemView(position, convertView, inflater);
		}

		@Override
		public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
			UrlWebViewListLoader.this.onListItemClick(parent, view, position, id);
		}

		@Override
		public boolean appendData(Object obj) {
			ArrayList<Object> r = (ArrayList<Object>) obj;
			// A null or empty page leaves the items and endReached unchanged, yet the method still
			// returns true.
			if (r != null && r.size() != 0) {
				items.addAll(r);
				setItems(items);
				int size = items.size();
				if (pageListener != null) {
					pageListener.onPageLoaded(size, pageLimit);
				}
				// For example, with pageLimit 20 and pages of 8 items, the sizes run 8, 16, 24,
				// and endReached turns true at 24. Once true, it is never set back to false here.
				if (pageLimit >= 0 && !endReached) {
					endReached = (size >= pageLimit);
				}
			}
			return true;
		}

		@Override
		public Object loadData(String url, int page) throws Exception {
			return UrlWebViewListLoader.this.parse(url, page);
		}

		@Override
		public boolean isFinished() {
			return endReached;
		}

		public void clearItems() {
			items.clear();
			setItems(items);
		}
	}
}
