/*
 * Drives the list loaders through real background loads. Each page is written as a file under the
 * temporary folder at the path that PageServer.fileFor gives for its URL. The current activity is
 * set in AppHelper, and after a reload or retry the test polls until the loader's loadTask is
 * cleared, idling the main looper so results reach the list. Scrolling to the end and the
 * pull-down callback decide which page is read next. The search tests check only what the search
 * views hand on when their button is tapped.
 */
package com.jalletia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.base.AppHelper;
import com.jalletia.stub.PageServer;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.topic.TopicSearchActivity;
import com.jalletia.topic.website.RWTTopicSearchGridActivity;
import com.jalletia.topic.website.YXGTopicListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LoadersTest {
	/**
	 * First list page. The page helper writes a file for this URL, and failedPageCanBeRetried
	 * leaves it unwritten at first.
	 */
	static final String FIRST = "http://www.gamedog.cn/cyhx/jingyan.html";

	@Rule
	public TemporaryFolder pages = new TemporaryFolder();
	Activity activity;

	@Before
	public void startPages() throws Exception {
		PageServer.start(pages.getRoot());
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		AppHelper.setCurrentActivity(activity);
	}

	@After
	public void stopPages() {
		PageServer.stop();
	}

	/**
	 * Wraps the body in a page that declares UTF-8, so the Chinese titles come back unchanged.
	 */
	void page(String url, String body) throws Exception {
		File file = PageServer.fileFor(pages.getRoot(), url);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), ("<html><head><meta charset=\"utf-8\"></head><body>" + body
				+ "</body></html>").getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Builds list rows in the markup the loader reads: one li per title, with a link and a
	 * newstime span. For example, rows("一", "二") gives two rows linking to /a/一.html and
	 * /a/二.html.
	 */
	static String rows(String... titles) {
		StringBuilder b = new StringBuilder("<div class=\"newslefttingty\"><ul>");
		for (String t : titles)
			b.append("<li><a href=\"/a/").append(t).append(".html\">").append(t)
					.append("</a><span class=\"newstime\">06-01</span></li>");
		return b.append("</ul></div>").toString();
	}

	/** 等后台读取的一页回到主线程 */
	static void awaitPage(UrlPageLoadder loader) throws Exception {
		// Waits at most 10 seconds. Each idle of the main looper lets a finished background read
		// deliver its page, and the test expects the loader to clear loadTask when that happens.
		long end = System.currentTimeMillis() + 10000;
		while (loader.loadTask != null && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNull("page still loading", loader.loadTask);
	}

	/** 用户把列表滚到底停下 */
	static void scrollToEnd(UrlListLoadder loader) throws Exception {
		// Idles first so that pending posts run. It then fires the list's own scroll listener,
		// which it reads through reflection, with the idle state; with so few rows the list is
		// already at its end.
		shadowOf(Looper.getMainLooper()).idle();
		AbsListView list = (AbsListView) loader.listView.findViewById(R.id.list);
		Field f = AbsListView.class.getDeclaredField("mOnScrollListener");
		f.setAccessible(true);
		((AbsListView.OnScrollListener) f.get(list)).onScrollStateChanged(list,
				AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	static String title(UrlListLoadder loader, int i) {
		return ((TopicListAdapter.TopicItem) loader.getItem(i)).title;
	}

	@Test
	public void pagedListReadsPagesUntilTheLast() throws Exception {
		// Only the first page carries the 下一页 link, a path relative to the first page, so list_2
		// is the last page.
		page(FIRST, rows("一", "二") + "<a href=\"list_2.html\">下一页</a>");
		page("http://www.gamedog.cn/cyhx/list_2.html", rows("三"));
		UrlListLoadder loader = new YXGTopicListActivity.YXGTopicListLoader(activity);

		activity.setContentView(loader);
		loader.reload(FIRST);
		// The loading view must already show right after reload, before the background read
		// returns.
		assertEquals(View.VISIBLE, loader.loadingView.getVisibility());
		awaitPage(loader);
		assertEquals(2, loader.listView.getCount());
		assertEquals(View.GONE, loader.loadingView.getVisibility());

		// 列表滚到底：读下一页（最后一页）
		scrollToEnd(loader);
		awaitPage(loader);
		assertEquals(3, loader.listView.getCount());
		assertEquals("三", title(loader, 2));

		// 没有更多页：到底也不再读取
		scrollToEnd(loader);
		// The last page had no next link, so reaching the end starts no task.
		assertNull(loader.loadTask);
		assertEquals(3, loader.listView.getCount());

		// 下拉刷新：从第一页重来
		loader.listView.callback.onCallback();
		awaitPage(loader);
		assertEquals(2, loader.listView.getCount());
		assertEquals("一", title(loader, 0));
	}

	@Test
	public void failedPageCanBeRetried() throws Exception {
		// No page is written yet, so the first load fails with no rows and shows the retry view.
		UrlListLoadder loader = new YXGTopicListActivity.YXGTopicListLoader(activity);
		activity.setContentView(loader);

		loader.reload(FIRST);
		awaitPage(loader);
		assertEquals(0, loader.listView.getCount());
		assertEquals(View.VISIBLE, loader.retryView.getVisibility());
		// 失败后到底不读下一页，等用户重试
		scrollToEnd(loader);
		assertNull(loader.loadTask);

		// The page exists only from here on, so a passing retry shows that retry loads the same
		// URL again.
		page(FIRST, rows("一"));
		loader.retryView.performClick();
		awaitPage(loader);
		assertEquals(View.GONE, loader.retryView.getVisibility());
		assertEquals("一", title(loader, 0));
	}

	@Test
	public void pageThatFailsAfterRowsIsReadAgainOnTheNextLoad() throws Exception {
		// The counter is held in an array so the anonymous subclass can change it. A null from
		// loadPage on read 2 counts as a failed page.
		final int[] reads = { 0 };
		NetworkList list = new NetworkList(activity, true) {
			@Override
			public ListResult loadPage() {
				// 第二页遇到一次网络错误
				if (++reads[0] == 2)
					return null;
				ListResult page = new ListResult();
				page.getData().add("第" + reads[0] + "次");
				return page;
			}
		};
		// The view is not kept. It gives list a view to show into, and each row is a bare TextView
		// because the test checks only dataList.
		new NetworkList.NetworkListView(activity, list) {
			@Override
			public View getItemView(int position, View convertView, LayoutInflater inflater) {
				return new TextView(getContext());
			}

			@Override
			public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		};
		for (int i = 0; i < 3; i++) {
			list.loadMore();
			// Waits up to 1000 times 10 ms for each task to finish, idling the main looper so the
			// result is applied before the next loadMore.
			for (int wait = 0; wait < 1000 && list.task.getStatus() != AsyncTask.Status.FINISHED; wait++) {
				Thread.sleep(10);
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
		// Read 1 adds a row and read 2 fails and adds nothing. Read 3 then loads a page and adds
		// its row, so the list is not left stuck after the failure.
		assertEquals("[第1次, 第3次]", list.dataList.toString());
	}

	@Test
	public void searchBoxHandsItsTextOnAndRefusesAnEmptyOne() {
		MyEditText.SearchEditText box = TopicSearchActivity.createSearchView(activity, "攻略搜索",
				"http://cfm.appgame.com", RWTTopicSearchGridActivity.class);

		// An empty box shows a toast and starts nothing.
		box.searchButton.performClick();
		assertEquals("搜索内容不能为空哦", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// The spaces around the input must be trimmed before the text is passed on. The extra's
		// key is the string resource R.string.url.
		box.getEditText().setInput(" 狙击 ");
		box.searchButton.performClick();
		Intent search = shadowOf(activity).getNextStartedActivity();
		assertEquals(RWTTopicSearchGridActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("狙击", search.getStringExtra(AppUtils.getString(R.string.url)));
	}

	@Test
	public void searchInputerHandsTheTypedText() {
		SearchInputer inputer = new SearchInputer(activity);
		final String[] got = { null };
		inputer.setOnSearchListener(text -> got[0] = text);
		inputer.getEditText().setInput("话题");
		((View) inputer.getChildAt(1)).performClick();
		assertEquals("话题", got[0]);
	}
}
