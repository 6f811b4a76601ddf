/*
 * Loads pages from a URL into a grid and keeps them for subclasses to display. ItemGridView is the
 * PageLoader. Its loadData calls the abstract loadData. Its appendData adds each non-empty page to
 * the stored items, reloads the grid with them and reports the count and total to the page
 * listener. It sets the shared finished flag once the count reaches a known total. reload clears
 * finished and the items before UrlPageLoadder.reload runs. Subclasses supply the item views,
 * click handling and page loading.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public abstract class UrlGriwLoadder extends UrlPageLoadder {

	public class ItemGridView extends MyGridView implements UrlPageLoadder.PageLoader {
		ArrayList<Object> items = new ArrayList<Object>();

		public ItemGridView(Context context) {
			super(context);
		}

		@Override
		public View getItemView(int position, View oldView, LayoutInflater inflater) {
			return UrlGriwLoadder.this.getView(position, oldView, inflater);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			UrlGriwLoadder.this
					.onItemSelected(parent, view, position, id);
		}

		@Override
		public boolean appendData(Object result) {
			boolean finished = false;

			if (result != null) {
				// An unchecked cast: a result that is not an ArrayList throws ClassCastException
				// here.
				ArrayList<Object> currentList = (ArrayList<Object>) result;

				if (currentList.size() != 0) {
					items.addAll(currentList);
					// The whole collected list goes back to the grid on every page, using the
					// current column count.
					setItems(items, UrlGriwLoadder.this.columns);

					int count = items.size();
					if (UrlGriwLoadder.this.pageListener != null) {
						UrlGriwLoadder.this.pageListener.onPageLoaded(count,
								UrlGriwLoadder.this.total);
					}
					// stop paging once the expected total is reached
					if (UrlGriwLoadder.this.total >= 0
							&& !UrlGriwLoadder.this.finished) {
						// With total 25 and pages of 10, counts 10 and 20 leave finished false,
						// and 30 sets it true. A total of -1 never sets it, so only markFinished
						// or a known total ends paging.
						UrlGriwLoadder.this.finished = (count >= UrlGriwLoadder.this.total);
					}
				}

				finished = true;
			}

			return finished;
		}

		@Override
		public Object loadData(String urlPath, int page) throws Exception {
			return UrlGriwLoadder.this.loadData(urlPath, page);
		}

		@Override
		public boolean isFinished() {
			return UrlGriwLoadder.this.finished;
		}

		public void reset() {
			items.clear();
			setItems(items, UrlGriwLoadder.this.columns);
		}
	}

	protected ItemGridView gridView;
	UrlPageLoadder.PageListener pageListener = null;
	boolean finished = false;
	/**
	 * -1 means the total is unknown.
	 */
	int total = -1;
	/**
	 * Defaults to 2. setColumns updates both this value and the grid; appendData and reset read it
	 * on every call.
	 */
	int columns = 2;

	public UrlGriwLoadder(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public UrlGriwLoadder(Context context) {
		super(context);
		init();
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public void setPageListener(UrlPageLoadder.PageListener listener) {
		this.pageListener = listener;
	}

	public Object getItem(int position) {
		return gridView.getItemAtPosition(position);
	}

	@Override
	public void reload(String url) {
		finished = false;
		gridView.reset();
		// The items are cleared before super.reload, so the first page of the new URL fills an
		// empty grid.
		super.reload(url);
	}

	public void markFinished() {
		finished = true;
	}

	private void init() {
		gridView = new ItemGridView(getContext());
		setLoaderView(gridView);

		gridView.setCallback(new GridLoaderCallback(this));
	}

	public void setColumns(int columns) {
		this.columns = columns;
		gridView.setNumColumns(columns);
	}

	public abstract View getView(int position, View oldView,
			LayoutInflater inflater);

	public abstract void onItemSelected(AdapterView<?> parent,
			View view, int position, long id);

	public abstract Object loadData(String urlPath, int page);
}
