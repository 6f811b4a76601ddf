/*
 * Loads numbered pages of one url in the background and feeds them to one data view inside a
 * status layout. reload starts at page 0, and loadMore advances when allowed. loadPage checks
 * readiness and network before starting a PageLoadTask. readPage runs on the task's thread and
 * finishPage back on the main thread, with loadTask marking the one current load. pageIndex
 * advances only after a page is accepted, so a retry reads the same page again.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 按页加载控件：从第一页的url开始，在后台逐页读取数据，交给列表/网格（PageLoader）或整页显示的视图（PageView）。
 * 读取中显示等待提示，失败时显示“点击重试”，加载器报告结束后不再翻页；本地模式（数据库）不检查网络。
 */
public class UrlPageLoadder extends LinearLayout {

	/**
	 * 逐页加载并追加数据的视图（列表、网格）
	 */
	public interface PageLoader {
		/**
		 * 主线程中追加一页数据，返回false表示这一页失败
		 */
		boolean appendData(Object result);

		/**
		 * 后台线程中读取第page页（从0开始）
		 */
		Object loadData(String url, int page) throws Exception;

		/**
		 * 没有更多页时返回true
		 */
		boolean isFinished();
	}

	/**
	 * 整页显示一份内容的视图（网页）
	 */
	public interface PageView {
		Object loadData(String url, int page) throws Exception;

		/**
		 * 主线程中显示读到的内容，返回false表示没有内容
		 */
		boolean showData(Object data);

		/**
		 * 视图可以接收内容时返回true
		 */
		boolean isReady();
	}

	public interface PageListener {
		void onPageLoaded(int count, int total);
	}

	protected String pageUrl = "";
	int pageIndex = 0;
	boolean localMode = false;
	boolean loadMoreEnabled = true;
	/**
	 * Non-null only while a load is current; finishPage ignores results from any other task.
	 */
	PageLoadTask loadTask = null;
	PageLoader pageLoader = null;
	PageView pageView = null;
	View loadingView;
	View retryView;
	ViewGroup dataContainer;

	public UrlPageLoadder(Context context) {
		super(context);
		setupStatusViews();
	}

	public UrlPageLoadder(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupStatusViews();
	}

	private void setupStatusViews() {
		setOrientation(VERTICAL);
		LayoutInflater.from(getContext()).inflate(R.layout.data_status_indicator, this, true);
		loadingView = findViewById(R.id.loading);
		retryView = findViewById(R.id.no_data);
		retryView.setOnClickListener(new PageRetryClickListener(this));
		dataContainer = (ViewGroup) findViewById(R.id.data_container);
		showStatus(false, false);
	}

	/**
	 * 设置逐页追加数据的视图（必须同时实现PageLoader）；列表滚到最后一行时读取下一页
	 */
	public void setLoaderView(View view) {
		// A view that does not implement PageLoader fails this cast with ClassCastException.
		pageLoader = (PageLoader) view;
		pageView = null;
		setDataView(view);
		// Only a MyListView gets the scroll-driven next-page trigger; for other views nothing here
		// calls loadMore.
		if (view instanceof MyListView)
			((MyListView) view).setScrollListener(new PageScrollListener(this));
	}

	/**
	 * 设置整页显示内容的视图
	 */
	public void setPageView(PageView view) {
		pageView = view;
		// pageLoader and pageView are kept exclusive: setting one clears the other, and readPage
		// and finishPage use whichever is set.
		pageLoader = null;
		setDataView((View) view);
	}

	private void setDataView(View view) {
		dataContainer.removeAllViews();
		dataContainer.addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	/**
	 * 本地模式：内容来自数据库，加载前不检查网络
	 */
	public void setLocalMode(boolean localMode) {
		this.localMode = localMode;
	}

	/**
	 * 是否在列表到底时读取下一页
	 */
	public void setLoadMoreEnabled(boolean enabled) {
		loadMoreEnabled = enabled;
	}

	/**
	 * 从第一页重新加载url，正在进行的加载作废
	 */
	public void reload(String url) {
		pageUrl = url;
		pageIndex = 0;
		// Clearing loadTask orphans a running task: its result fails the task != loadTask test in
		// finishPage and is dropped.
		loadTask = null;
		loadPage();
	}

	/**
	 * 加载下一页：翻页关闭、正在加载、已无更多页或上一页失败（等待重试）时不做任何事
	 */
	public void loadMore() {
		// A visible retry view means the last page failed, so new pages wait until a retry
		// succeeds.
		if (!loadMoreEnabled || loadTask != null || retryView.getVisibility() == View.VISIBLE)
			return;
		if (pageLoader == null || pageLoader.isFinished())
			return;
		loadPage();
	}

	/**
	 * 在后台读取当前页（pageUrl的第pageIndex页）
	 */
	protected void loadPage() {
		// When the page view is not ready, the call returns without changing the status or
		// starting a task.
		if (pageView != null && !pageView.isReady())
			return;
		// Local mode skips this check; when offline, the retry view shows and pageIndex stays
		// unchanged.
		if (!localMode && !NetworkUtil.isNetworkAvailable()) {
			NetworkUtil.showNoNetworkToast();
			showStatus(false, true);
			return;
		}
		showStatus(true, false);
		loadTask = new PageLoadTask(this, pageUrl, pageIndex);
		loadTask.execute();
	}

	/**
	 * 后台线程中读取一页
	 */
	Object readPage(String url, int page) throws Exception {
		return pageLoader != null ? pageLoader.loadData(url, page) : pageView.loadData(url, page);
	}

	/**
	 * 主线程中处理一页的结果；已被新的加载取代的结果丢弃
	 */
	void finishPage(PageLoadTask task, Object result, boolean failed) {
		// Example: a reload during the load of page 2 replaces loadTask with a new task, so the
		// old task's late result is discarded here.
		if (task != loadTask)
			return;
		loadTask = null;
		boolean ok = !failed;
		if (ok) {
			// A failed read never reaches the view; otherwise the view's own return value decides
			// success.
			ok = pageLoader != null ? pageLoader.appendData(result) : pageView.showData(result);
		}
		// Example: when page 0 is accepted pageIndex becomes 1; if page 1 then fails, the index
		// stays 1 and the retry tap reads page 1 again.
		if (ok)
			pageIndex++;
		showStatus(false, !ok);
	}

	void showStatus(boolean loading, boolean failed) {
		loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
		retryView.setVisibility(failed ? View.VISIBLE : View.GONE);
	}
}
