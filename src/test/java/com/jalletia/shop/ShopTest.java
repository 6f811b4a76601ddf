/*
 * Tests two goods-list screens. A TemporaryFolder is the PageServer root, and each test writes the
 * page the screen reads into it. A sort key is stored in the online-config preferences before each
 * test, and goods whose titles hold it come first. TaoBaoBabyListActivity loads and parses the
 * page itself. Old_TaoBaoBabyListActivity parses HTML that its web view returns from a script; the
 * test plays that web view's part through ShadowWebView. The test then checks which intent a tap
 * or the shop button starts.
 */
package com.jalletia.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalletia.stub.PageServer;
import com.jalletia.util.R;
import com.jalletia.util.UrlListLoadder;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The two shop screens: goods from a page of the page stand-in (the new screen), and from the HTML its web view hands
 * on (the old one). Online parameters come from the analytics stand-in's local store.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

	@Rule
	public TemporaryFolder pages = new TemporaryFolder();

	@Before
	public void setUp() throws Exception {
		// The folder is new for every test through the Rule, so pages written by one test are not
		// served to the next.
		PageServer.start(pages.getRoot());
		// commit writes synchronously, so the key is stored before any activity is built.
		RuntimeEnvironment.getApplication().getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).edit()
				.putString("taobao_sortkey", "穿越").commit();
	}

	@After
	public void tearDown() {
		PageServer.stop();
	}

	/**
	 * Builds one goods entry. The img attributes are inserted verbatim, and a null del leaves the
	 * old-price element out. For example, li(h, "src=x", "t", "1.00", null, "s") gives an em with
	 * 1.00 and no del.
	 */
	static String li(String href, String img, String title, String price, String del, String sales) {
		return "<li><a href=\"" + href + "\"><img " + img + "><h3>" + title + "</h3><p class=\"d-price\"><em>" + price
				+ "</em>" + (del == null ? "" : "<del>" + del + "</del>") + "</p><span class=\"d-num\">" + sales
				+ "</span></a></li>";
	}

	/**
	 * There are three entries: one with dataimg and a placeholder src, one with only src and a
	 * title ending in ".", and one with dataimg, an old price and the sort key in its title. Both
	 * screens read this same markup.
	 */
	static final String GOODS = "<ul class=\"goods-list-items\">"
			+ li("//item.example/1", "dataimg=\"//img.example/1.jpg\" src=\"//img.example/x.gif\"", "鼠标垫", "9.90", null, "月销12")
			+ li("//item.example/2", "src=\"//img.example/2.jpg\"", "停产.", "1.00", null, "月销0")
			+ li("//item.example/3", "dataimg=\"//img.example/3.jpg\"", "穿越T恤", "39.00", "59.00", "月销7") + "</ul>";

	/** the goods page holds the list markup as the text of its div.text */
	void goodsPage(String listMarkup) throws Exception {
		File file = PageServer.fileFor(pages.getRoot(), "http://blog.example/goods/");
		file.getParentFile().mkdirs();
		// Only < and > are turned into entities, so the div holds the list as text. For example,
		// "<ul>" is stored as "&lt;ul&gt;".
		String page = "<html><body><div class=\"text\">" + listMarkup.replace("<", "&lt;").replace(">", "&gt;")
				+ "</div></body></html>";
		Files.write(file.toPath(), page.getBytes(StandardCharsets.UTF_8));
	}

	static <T extends View> T find(View view, Class<T> type) {
		// Returns the first match in pre-order, or null if no view of that type is found.
		if (type.isInstance(view))
			return type.cast(view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}

	static TaoBaoBabyListActivity.GoodsListLoader openGoodsList() throws Exception {
		Activity activity = Robolectric.buildActivity(TaoBaoBabyListActivity.class).setup().get();
		TaoBaoBabyListActivity.GoodsListLoader loader = find(activity.getWindow().getDecorView(),
				TaoBaoBabyListActivity.GoodsListLoader.class);
		// Polls at most 200 times at 20 ms (about 4 s) while the loading view is visible, then
		// requires the no_data view to be gone.
		for (int i = 0; i < 200 && loader.findViewById(R.id.loading).getVisibility() == View.VISIBLE; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.GONE, loader.findViewById(R.id.no_data).getVisibility());
		return loader;
	}

	static List<String> titles(List<Object> items) {
		List<String> titles = new ArrayList<String>();
		// Handles items of either screen's type; an item of any other type throws
		// ClassCastException.
		for (Object item : items)
			titles.add(item instanceof TaoBaoBabyListActivity.GoodsItem ? ((TaoBaoBabyListActivity.GoodsItem) item).title
					: ((Old_TaoBaoBabyListActivity.LegacyGoodsItem) item).title);
		return titles;
	}

	@Test
	public void goodsListIsFilledFromThePageAndATapOpensTheGoods() throws Exception {
		goodsPage(GOODS);
		TaoBaoBabyListActivity.GoodsListLoader loader = openGoodsList();
		// goods with the sort key first; a title without it that ends in "." is dropped
		assertEquals(List.of("穿越T恤", "鼠标垫"), titles(loader.getListView().getItems()));
		TaoBaoBabyListActivity.GoodsItem first = (TaoBaoBabyListActivity.GoodsItem) loader.getItem(0);
		// dataimg is used over src, and a URL starting with "//" gets "http:" in front. The first
		// entry also shows that the placeholder src is ignored.
		assertEquals("http://img.example/3.jpg", first.imageUrl);
		assertEquals("http://img.example/1.jpg", ((TaoBaoBabyListActivity.GoodsItem) loader.getItem(1)).imageUrl);
		TaoBaoBabyListActivity.GoodsItemView row = (TaoBaoBabyListActivity.GoodsItemView) loader.getListView().getItemView(0, null, null);
		assertEquals("39.00", row.curPriceView.getText().toString());
		assertEquals("59.00", row.oldPriceView.getText().toString());
		assertEquals("月销7", row.salesView.getText().toString());
		int flags = row.oldPriceView.getPaintFlags();
		// The old price is drawn struck through, with anti-aliasing kept on.
		assertTrue((flags & Paint.STRIKE_THRU_TEXT_FLAG) != 0 && (flags & Paint.ANTI_ALIAS_FLAG) != 0);
		// The shop notice is the list's header view.
		assertTrue(loader.getListView().getHeaderView() instanceof TaoBaoBabyListActivity.ShopNoticeView);

		// the notice is the list's first row: list position 2 is the second goods; without Taobao it opens in a browser
		loader.getListView().onItemClick(null, null, 2, 2);
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://item.example/1", opened.getDataString());
	}

	@Test
	public void pageWithoutGoodsGivesAnEmptyFinishedList() throws Exception {
		goodsPage("<ul class=\"goods-list-items\"></ul>");
		TaoBaoBabyListActivity.GoodsListLoader loader = openGoodsList();
		// A list element with no entries gives zero rows, and the list is marked finished.
		assertEquals(0, loader.getListView().getCount());
		assertTrue(((UrlListLoadder.UrlListView) loader.getListView()).isFinished());
	}

	@Test
	public void oldScreenParsesTheHtmlItsWebViewHandsOnAndOpensTheShopOnlyWithTaobao() throws Exception {
		Activity activity = Robolectric.buildActivity(Old_TaoBaoBabyListActivity.class).setup().get();
		Old_TaoBaoBabyListActivity.LegacyGoodsListLoader loader = find(activity.getWindow().getDecorView(),
				Old_TaoBaoBabyListActivity.LegacyGoodsListLoader.class);
		ShadowWebView web = shadowOf(loader.htmlParser);
		String url = "http://shop100000000.example/?shop_id=100000000#list";
		// On setup the old screen loads a fixed shop URL into its htmlParser web view.
		assertEquals(url, web.getLastLoadedUrl());
		// the page is rendered: the web view hands the page's HTML (a JSON string from the script) to the loader
		web.getWebViewClient().onPageFinished(loader.htmlParser, url);
		web.getLastEvaluatedJavascriptCallback()
				.onReceiveValue(JSONObject.quote("<html><head><meta charset=\"utf-8\"></head><body>" + GOODS + "</body></html>"));
		// Goods with the sort key come first and the rest keep page order. Unlike the new screen,
		// this one keeps the title ending in ".".
		assertEquals(List.of("穿越T恤", "鼠标垫", "停产."), titles(loader.listView.getItems()));
		assertTrue(loader.listView.isFinished());

		// "进入官方店铺": nothing without Taobao; with it, the shop whose id sits in the goods URL
		TextView enterShop = (TextView) activity.findViewById(R.id.enter_shop);
		enterShop.performClick();
		// While the shop app's package is not installed, the click starts nothing.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		PackageInfo taobao = new PackageInfo();
		taobao.packageName = "com.taobao.taobao";
		// Registering a PackageInfo with that package name in the shadow package manager makes the
		// app count as installed.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(taobao);
		enterShop.performClick();
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// The shop_id value from the loaded URL goes into the app's URI, and the start is flagged
		// to run in a new task.
		assertEquals("taobao://shop.m.taobao.com/shop/shop_index.htm?shop_id=100000000", opened.getDataString());
		assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}
}
