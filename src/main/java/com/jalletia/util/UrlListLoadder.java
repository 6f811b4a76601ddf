/*
 * Loads pages from a URL into a list and keeps them for subclasses to display, with an optional
 * AutoScrollPicBar header. UrlListView is the PageLoader. Its loadData calls the abstract
 * loadData. Its appendData runs each result through the abstract parseList, adds non-empty pages
 * to the stored items, reloads the list and reports the count and total to the page listener. It
 * sets the shared finished flag once the count reaches a known total. reload clears finished and
 * the items before UrlPageLoadder.reload runs.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.auto_scroll_vp.AutoScrollPicBar;

import java.util.ArrayList;

public abstract class UrlListLoadder extends UrlPageLoadder {

	public class UrlListView extends MyListView implements UrlPageLoadder.PageLoader {
		ArrayList<Object> items = new ArrayList<Object>();

		public UrlListView(Context context) {
			super(context);
		}

		@Override
		public View getItemView(int position, View oldView, LayoutInflater inflater) {
			return UrlListLoadder.this.getView(position, oldView, inflater);
		}

		@Override
		public void onListItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			UrlListLoadder.this.onItemSelected(parent, view, position, id);
		}

		@Override
		public boolean appendData(Object result) {
			// The return value is true for any non-null result, even when parseList returns null
			// or an empty list. It is false only for a null result.
			boolean finished = false;

			if (result != null) {
				ArrayList<Object> currentList = UrlListLoadder.this
						.parseList(result);

				if (currentList != null) {
					if (currentList.size() != 0) {
						items.addAll(currentList);
						// The whole collected list goes back to the view on every page.
						setItems(items);

						int count = items.size();
						if (UrlListLoadder.this.pageListener != null) {
							UrlListLoadder.this.pageListener.onPageLoaded(count,
									UrlListLoadder.this.total);
						}
						// stop paging once the expected total is reached
						if (UrlListLoadder.this.total >= 0
								&& !UrlListLoadder.this.finished) {
							// With total 25 and pages of 10, the third page brings the count to 30
							// and sets finished. A total of -1 never sets it.
							UrlListLoadder.this.finished = (count >= UrlListLoadder.this.total);
						}
					}
				}

				finished = true;
			}

			return finished;
		}

		@Override
		public Object loadData(String urlPath, int page) throws Exception {
			return UrlListLoadder.this.loadData(urlPath, page);
		}

		@Override
		public boolean isFinished() {
			return UrlListLoadder.this.finished;
		}

		public void clearItems() {
			items.clear();
			setItems(items);
		}
	}

	protected UrlListView listView;
	UrlPageLoadder.PageListener pageListener = null;
	boolean finished = false;
	/**
	 * -1 means the total is unknown.
	 */
	int total = -1;

	public UrlListLoadder(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public UrlListLoadder(Context context) {
		super(context);
		init();
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setPageListener(UrlPageLoadder.PageListener pageListener) {
		this.pageListener = pageListener;
	}

	public Object getItem(int position) {
		return listView.getItem(position);
	}

	public MyListView getListView() {
		return listView;
	}

	@Override
	public void reload(String url) {
		finished = false;
		listView.clearItems();
		// The items are cleared before super.reload, so pages from the new URL start from an empty
		// list.
		super.reload(url);
	}

	public void markFinished() {
		finished = true;
	}

	private void init() {
		listView = new UrlListView(getContext());
		setLoaderView(listView);

		listView.setCallback(new ListLoaderCallback(this));
	}

	/**
	 * The header takes the full width.
	 */
	public void addHeader(AutoScrollPicBar header, int heightLimit) {
		// heightLimit is passed as the header's height.
		listView.addHeaderWithSize(header, LayoutParams.MATCH_PARENT, heightLimit);
	}
	
	public AutoScrollPicBar getHeaderBar() {
		// The cast holds only when the header was added through addHeader.
		return (AutoScrollPicBar) listView.getHeaderView();
	}

	public abstract View getView(int position, View oldView, LayoutInflater inflater);

	public abstract void onItemSelected(AdapterView<?> parent, View view,
			int position, long id);

	public abstract Object loadData(String urlPath, int page);

	/**
	 * Turns a raw loaded result into list items. If it returns null or an empty list, appendData
	 * adds nothing from that page.
	 */
	public abstract ArrayList<Object> parseList(Object result);
}
