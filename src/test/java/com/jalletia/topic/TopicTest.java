/*
 * Tests the guide screen TopicTypeActivity, its tabs, its search box and the banner on the find
 * page. Each test writes the site pages it needs into a TemporaryFolder that PageServer serves by
 * URL. It then opens the screen, taps a tab, waits for a loader view to fill, taps a row and
 * checks either the started intent or the HTML given to the article's web view. The waits loaded
 * and shown poll in rounds of a short looper idle plus a 10 ms sleep, because results can arrive
 * several rounds after the action.
 */
package com.jalletia.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.jalletia.auto_scroll_vp.AutoScrollPicBar;
import com.jalletia.cfsy.GameDataTypeActivity;
import com.jalletia.cfsy.TopicTypeActivity;
import com.jalletia.cfsy.parser.PagedListParser;
import com.jalletia.grid_view.TextViewGridView;
import com.jalletia.stub.PageServer;
import com.jalletia.topic.website.DYSYTopicContentActivity;
import com.jalletia.topic.website.DYSYTopicListActivity;
import com.jalletia.topic.website.MFTopicContentActivity;
import com.jalletia.topic.website.RWTTopicContentActivity;
import com.jalletia.topic.website.RWTTopicGridActivity;
import com.jalletia.topic.website.RWTTopicSearchGridActivity;
import com.jalletia.topic.website.SSJJTopicContentActivity;
import com.jalletia.topic.website.SSJJTopicGridActivity;
import com.jalletia.topic.website.YBYBSTopicContentActivity;
import com.jalletia.topic.website.YXGTopicContentActivity;
import com.jalletia.topic.website.YXGTopicGridActivity;
import com.jalletia.topic.website.YXGTopicListActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyEditText;
import com.jalletia.util.R;
import com.jalletia.util.UrlPageLoadder;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 攻略页（和发现页的图片栏）的工作：每个测试从用户进入的地方开始（标签、点一行），网页由页面替身服务，
 * 是测试自己写的页面。
 */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

	@Rule
	public TemporaryFolder pages = new TemporaryFolder();

	@Before
	public void setUp() throws Exception {
		// Each test gets a new folder, so pages written by earlier tests are never served.
		PageServer.start(pages.getRoot());
	}

	@After
	public void tearDown() {
		PageServer.stop();
	}

	void page(String url, String body) throws Exception {
		// fileFor maps the URL to its file under the folder. Parent folders are created first
		// because the URL paths are nested.
		File file = PageServer.fileFor(pages.getRoot(), url);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), ("<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>")
				.getBytes(StandardCharsets.UTF_8));
	}

	static void idle() {
		// idleFor also moves the looper clock 10 ms forward, so tasks posted with a delay up to
		// that point run as well.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	/**
	 * Collects every match in pre-order, including hidden views.
	 */
	static <T> List<T> all(View root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root))
			found.add(type.cast(root));
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				found.addAll(all(((ViewGroup) root).getChildAt(i), type));
		return found;
	}

	static View root(Activity activity) {
		return activity.getWindow().getDecorView();
	}

	/** 点标签（主标签或子标签）或按钮 */
	static void click(Activity activity, String text) {
		// Clicks the first TextView in pre-order whose text equals the string. contentEquals also
		// matches styled CharSequence text. It throws if no view has that text.
		for (TextView view : all(root(activity), TextView.class))
			if (text.contentEquals(view.getText())) {
				view.performClick();
				idle();
				return;
			}
		throw new AssertionError("no " + text);
	}

	static List<String> titles(View loader) {
		List<String> titles = new ArrayList<String>();
		// Reads from the adapter of the first AdapterView under the loader. Every item must be a
		// TopicItem; its title may be null.
		AdapterView<?> list = all(loader, AdapterView.class).get(0);
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			titles.add(((TopicListAdapter.TopicItem) list.getAdapter().getItem(i)).title);
		return titles;
	}

	static boolean failed(View loader) {
		return loader.findViewById(R.id.no_data).getVisibility() == View.VISIBLE;
	}

	static boolean loading(View loader) {
		return loader.findViewById(R.id.loading).getVisibility() == View.VISIBLE;
	}

	/** 等这一类的加载控件读完（成功或失败），至少有count项 */
	static <T extends View> T loaded(Activity activity, Class<T> type, int count) throws Exception {
		// Tries at most 1000 rounds, each an idle plus a 10 ms sleep. It returns the first loader
		// of the type that has at least count titles and no visible loading view. A count of 0
		// therefore accepts a finished empty or failed loader.
		for (int i = 0; i < 1000; i++) {
			idle();
			for (T loader : all(root(activity), type))
				if (titles(loader).size() >= count && !loading(loader))
					return loader;
			Thread.sleep(10);
		}
		throw new AssertionError("not loaded: " + type);
	}

	static void tapRow(View loader, int position) {
		AdapterView<?> list = all(loader, AdapterView.class).get(0);
		// The position is passed as both the position and the row id, with no row view.
		list.performItemClick(null, position, position);
		idle();
	}

	static Intent started(Class<?> type) {
		// Takes the next start recorded for the application and removes it from the queue, so each
		// start is checked once.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static <T extends Activity> T next(Class<T> type) {
		// The activity is built from the recorded intent, so it gets the extras the tap put there.
		T activity = Robolectric.buildActivity(type, started(type)).setup().get();
		idle();
		return activity;
	}

	static String extra(Intent intent, int key) {
		// The extra's key is the text of the given string resource.
		return intent.getStringExtra(AppUtils.getString(key));
	}

	/** 等读到的文章显示到网页里，返回显示的html */
	static String shown(Activity activity, String part) throws Exception {
		// Each round rebuilds the text from the latest loadDataWithBaseURL data of every WebView,
		// so after a page turn only the current page is seen. It stops once the part appears or
		// after 1000 rounds. The shown HTML is the assertion message, so a failure prints it.
		String html = "";
		for (int i = 0; i < 1000 && !html.contains(part); i++) {
			idle();
			html = "";
			for (WebView web : all(root(activity), WebView.class))
				if (shadowOf(web).getLastLoadDataWithBaseURL() != null)
					html += shadowOf(web).getLastLoadDataWithBaseURL().data;
			Thread.sleep(10);
		}
		assertTrue(html, html.contains(part));
		return html;
	}

	static TopicTypeActivity guide() {
		TopicTypeActivity guide = Robolectric.buildActivity(TopicTypeActivity.class).setup().get();
		idle();
		return guide;
	}

	@Test
	public void latestGridOpensAnAppgameArticleWithItsVideo() throws Exception {
		page("http://cfm.appgame.com/category/gong-lue-hui-zong/page/1",
				"<div class=global-items>"
						+ "<div class=global-item><a href='http://cfm.appgame.com/archives/1.html'><em style='background-image:url(http://img.appgame.com/1.jpg)'></em><i>狙击技巧</i><cite>01-02</cite></a></div>"
						+ "<div class=global-item><a href='http://cfm.appgame.com/archives/2.html'><em style='background-image:url(http://img.appgame.com/2.jpg)'></em><i>生化攻略</i></a></div></div>");
		page("http://cfm.appgame.com/archives/1.html",
				"<div class=article-author>小编 2016-01-02 标签：狙击</div><div class=article-content><p>先开镜</p><p class=hiddenContent>隐藏</p>"
						+ "<iframe src='http://ad.example.com'></iframe><div class=youku_video id=XMTIzNDU></div><p>再射击</p><p>&gt;&gt;更多攻略</p></div>");
		// The guide opens on the RWT grid, so no tab tap is needed before waiting for it.
		TopicTypeActivity guide = guide();
		RWTTopicGridActivity.RWTGridAdapter grid = loaded(guide, RWTTopicGridActivity.RWTGridAdapter.class, 2);
		assertEquals(Arrays.asList("狙击技巧", "生化攻略"), titles(grid));
		tapRow(grid, 0);
		RWTTopicContentActivity article = next(RWTTopicContentActivity.class);
		String html = shown(article, "先开镜");
		// The article gets the grid title and the author line up to 标签; the 标签 part is cut off.
		assertTrue(html, html.contains("狙击技巧") && html.contains("小编 2016-01-02") && !html.contains("标签"));
		// The video div and its id are kept, along with an iframe.
		assertTrue(html, html.contains("再射击") && html.contains("XMTIzNDU") && html.contains("<iframe"));
		// The hidden paragraph, the iframe pointing at the other host and the closing 更多攻略 line
		// are all removed.
		assertFalse(html, html.contains("隐藏") || html.contains("ad.example.com") || html.contains("更多攻略"));
	}

	@Test
	public void overallListPagesAndOpensAGamedogArticle() throws Exception {
		page("http://www.gamedog.cn/cyhx/jingyan.html",
				"<div class=newslefttingty><ul><li><a href='http://www.gamedog.cn/cyhx/201601/1.html'>爆破心得</a><span class=newstime>01-03</span></li>"
						+ "<li><a href='http://www.gamedog.cn/cyhx/201601/2.html'>团队心得</a></li></ul></div><a href='jingyan_2.html'>下一页</a>");
		page("http://www.gamedog.cn/cyhx/jingyan_2.html",
				"<div class=newslefttingty><ul><li><a href='http://www.gamedog.cn/cyhx/201601/3.html'>个人心得</a></li></ul></div>");
		page("http://www.gamedog.cn/cyhx/201601/1.html",
				"<div class=newstextleft><span>2016-01-03</span></div><div class=news_neirong><p>先下包点A</p><a href='http://www.gamedog.cn/x.html'>链接</a></div>");
		TopicTypeActivity guide = guide();
		// The 综合 tab reads the YXG list page, which has two entries and a relative link to its
		// second page.
		click(guide, "综合");
		YXGTopicListActivity.YXGTopicListLoader list = loaded(guide, YXGTopicListActivity.YXGTopicListLoader.class, 2);
		// loadMore follows the relative next-page link, and its single entry is appended, for 3
		// titles in all.
		list.loadMore();
		list = loaded(guide, YXGTopicListActivity.YXGTopicListLoader.class, 3);
		assertEquals(Arrays.asList("爆破心得", "团队心得", "个人心得"), titles(list));
		tapRow(list, 0);
		String html = shown(next(YXGTopicContentActivity.class), "先下包点A");
		// The article gets the list title and the page's date, contains the string the assertion
		// names, and has no href left.
		assertTrue(html, html.contains("爆破心得") && html.contains("2016-01-03") && html.contains("hxrxexf") && !html.contains("href"));
	}

	@Test
	public void mapGridOpensA4399ArticleWhosePagerWorks() throws Exception {
		page("http://news.4399.com/gonglue/cfsy/ditu/",
				"<ul id=daquan_list><li><a href='http://news.4399.com/gonglue/cfsy/ditu/m/1.html'><img lz_src='http://img.4399.com/1.jpg'>黑色城镇</a></li>"
						+ "<li><a href='http://news.4399.com/gonglue/cfsy/ditu/m/2.html'><img src='http://img.4399.com/2.jpg'>运输船</a></li></ul>");
		page("http://news.4399.com/gonglue/cfsy/ditu/m/1.html",
				"<div class=leftbar><ul><li class=fut_1>2016-01-04</li></ul></div><div class=wz_text><p>地图很大</p>"
						+ "<table style='BORDER-COLLAPSE: collapse'><tr><td>广告</td></tr></table><p>更多穿越火线攻略</p></div><div class=page><a href='1_2.html'>2</a></div>");
		page("http://news.4399.com/gonglue/cfsy/ditu/m/1_2.html", "<div class=wz_text><p>第二页内容</p></div>");
		TopicTypeActivity guide = guide();
		click(guide, "地图");
		SSJJTopicGridActivity.SSJJGridAdapter grid = loaded(guide, SSJJTopicGridActivity.SSJJGridAdapter.class, 2);
		assertEquals(Arrays.asList("黑色城镇", "运输船"), titles(grid));
		// lz_src is taken as the picture when present; the second entry only has src.
		assertEquals("http://img.4399.com/1.jpg", ((TopicListAdapter.TopicItem) grid.getItem(0)).imageUrl);
		tapRow(grid, 0);
		SSJJTopicContentActivity article = next(SSJJTopicContentActivity.class);
		String html = shown(article, "地图很大");
		assertTrue(html, html.contains("黑色城镇") && html.contains("2016-01-04")
				&& html.contains("href=\"http://news.4399.com/gonglue/cfsy/ditu/m/1_2.html\""));
		// The collapsed-border table and the trailing line naming the game are removed.
		assertFalse(html, html.contains("广告") || html.contains("更多穿越火线"));
		WebView web = all(root(article), WebView.class).get(0);
		// The client takes over the pager link and returning true keeps the web view from loading
		// it itself. The second page is then shown.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://news.4399.com/gonglue/cfsy/ditu/m/1_2.html"));
		shown(article, "第二页内容");
		// Back is handled by going to the previous article page: onKeyDown returns true and page
		// one is shown again.
		assertTrue(article.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		shown(article, "地图很大");
	}

	@Test
	public void articleInAYearFolderPrefixesItsPagerWithThatFolder() throws Exception {
		page("http://news.4399.com/gonglue/cfsy/201601/1", "<div class=wz_text><p>第一页</p></div><div class=page><a href='1_2'>2</a></div>");
		Bundle args = SSJJTopicContentActivity.createBundle("年份文章");
		args.putString(AppUtils.getString(R.string.url), "http://news.4399.com/gonglue/cfsy/201601/1");
		// The article is opened directly with its URL extra, as a row tap would do.
		AppUtils.startActivity(RuntimeEnvironment.getApplication(), SSJJTopicContentActivity.class, args);
		String html = shown(next(SSJJTopicContentActivity.class), "第一页");
		// The pager link 1_2 is put under the same year folder as the article.
		assertTrue(html, html.contains("href=\"http://news.4399.com/gonglue/cfsy/201601/1_2\""));
	}

	@Test
	public void bugListOpensAn18183ArticleAndFailsOnAPageWithoutItsBlock() throws Exception {
		page("http://www.18183.com/cyhx/gonglue/bug/",
				"<div class=main><div class=text_la_ls1><dl><h4><a href='http://www.18183.com/cyhx/201601/1.html'>卡墙BUG</a></h4><p>卡进墙里<a class=re_com>评论</a></p></dl>"
						+ "<dl><h4><a href='http://www.18183.com/cyhx/201601/2.html'>飞天BUG</a></h4><p>跳上天</p></dl></div></div>");
		page("http://www.18183.com/cyhx/201601/1.html",
				"<div class=la_article><span>时间：2016-01-05</span></div><div class=article_box><p>站到箱子上</p>"
						+ "<table><tr><td>18183手游网</td></tr></table><p>以上就是全部</p></div>");
		TopicTypeActivity guide = guide();
		click(guide, "BUG");
		PagedListParser list = loaded(guide, PagedListParser.class, 2);
		assertEquals(Arrays.asList("卡墙BUG", "飞天BUG"), titles(list));
		// The brief is the paragraph text without the nested 评论 link.
		assertEquals("卡进墙里", ((TopicListAdapter.TopicItem) list.getItem(0)).brief);
		tapRow(list, 0);
		YBYBSTopicContentActivity article = next(YBYBSTopicContentActivity.class);
		String html = shown(article, "站到箱子上");
		assertTrue(html, html.contains("卡墙BUG") && html.contains("时间：2016-01-05"));
		// The table with the site name and the closing summary line are removed.
		assertFalse(html, html.contains("18183手游网") || html.contains("以上就是"));
		WebView web = all(root(article), WebView.class).get(0);
		// The client also takes over a plain link on the same site.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.18183.com/x.html"));

		// The same URL now serves a page without the list block.
		page("http://www.18183.com/cyhx/gonglue/bug/", "<div class=other>改版了</div>");
		list.reload("http://www.18183.com/cyhx/gonglue/bug/");
		// reload fetches that page again. With a count of 0, loaded returns as soon as loading
		// stops.
		list = loaded(guide, PagedListParser.class, 0);
		// A page without the block ends in the failed state: no_data is shown and no rows remain.
		assertTrue(failed(list));
		assertEquals(0, titles(list).size());
	}

	@Test
	public void modeAndClearanceTabsShowGamedogGrids() throws Exception {
		page("http://www.gamedog.cn/cyhx/tiaozhan.html",
				"<ul id=daquan_list><li><a href='http://www.gamedog.cn/cyhx/201601/4.html'><img src='http://img.gamedog.cn/4.jpg'>挑战打法</a></li>"
						+ "<li><a href='http://www.gamedog.cn/cyhx/201601/5.html'><img src='http://img.gamedog.cn/5.jpg'>挑战装备</a></li></ul>");
		page("http://www.gamedog.cn/cyhx/list_33550_1.html",
				"<ul id=daquan_list><li><a href='http://www.gamedog.cn/cyhx/201601/6.html'><img src='6.jpg'>第一关</a></li>"
						+ "<li><a href='http://www.gamedog.cn/cyhx/201601/7.html'><img src='7.jpg'>第二关</a></li></ul>");
		TopicTypeActivity guide = guide();
		// The 模式 and 通关 tabs both use YXG grids, each reading its own page.
		click(guide, "模式");
		YXGTopicGridActivity.YXGTopicGridLoader grid = loaded(guide, YXGTopicGridActivity.YXGTopicGridLoader.class, 2);
		assertEquals(Arrays.asList("挑战打法", "挑战装备"), titles(grid));
		assertEquals("http://img.gamedog.cn/5.jpg", ((TopicListAdapter.TopicItem) grid.getItem(1)).imageUrl);
		tapRow(grid, 1);
		// A tapped cell starts the YXG article with that entry's link as its url extra.
		assertEquals("http://www.gamedog.cn/cyhx/201601/5.html", extra(started(YXGTopicContentActivity.class), R.string.url));
		click(guide, "通关");
		grid = loaded(guide, YXGTopicGridActivity.YXGTopicGridLoader.class, 2);
		assertEquals(Arrays.asList("第一关", "第二关"), titles(grid));
		tapRow(grid, 0);
		assertEquals("http://www.gamedog.cn/cyhx/201601/6.html", extra(started(YXGTopicContentActivity.class), R.string.url));
	}

	@Test
	public void gridEntryWithoutALinkIsKeptWithTheOthers() throws Exception {
		// The middle entry has a picture but no link or title. The same markup is written for both
		// sites so that each grid reads it.
		String entries = "<ul id=daquan_list><li><a href='http://x.cn/1.html'><img src='1.jpg'>第一</a></li><li><img src='2.jpg'></li>"
				+ "<li><a href='http://x.cn/3.html'>第三</a></li></ul>";
		page("http://www.gamedog.cn/cyhx/tiaozhan.html", entries);
		page("http://news.4399.com/gonglue/cfsy/ditu/", entries);
		TopicTypeActivity guide = guide();
		click(guide, "地图");
		// The linkless entry stays in its place with a null title instead of being dropped.
		assertEquals(Arrays.asList("第一", null, "第三"), titles(loaded(guide, SSJJTopicGridActivity.SSJJGridAdapter.class, 0)));
		click(guide, "模式");
		YXGTopicGridActivity.YXGTopicGridLoader grid = loaded(guide, YXGTopicGridActivity.YXGTopicGridLoader.class, 0);
		assertEquals(Arrays.asList("第一", null, "第三"), titles(grid));
		// The relative picture path is kept as written.
		assertEquals("2.jpg", ((TopicListAdapter.TopicItem) grid.getItem(1)).imageUrl);
	}

	@Test
	public void newsListOpensADiyiyouArticle() throws Exception {
		page("http://www.diyiyou.com/cf/zixun/index.html",
				"<ul class=plist><li><a href='http://www.diyiyou.com/cf/zixun/1.html'><img src='http://img.diyiyou.com/1.jpg'><h5>新版本前瞻</h5><p>新地图上线</p><time>2016-01-06</time></a></li>"
						+ "<li><a href='http://www.diyiyou.com/cf/zixun/2.html'><img src='http://img.diyiyou.com/2.jpg'><h5>赛事回顾</h5><p>决赛</p></a></li></ul>");
		page("http://www.diyiyou.com/cf/zixun/1.html",
				"<span class=clock_c>2016-01-06</span><div class=cont><p>新地图来了</p><div class=game_down>下载游戏</div><p>更多穿越火线资讯</p></div>");
		TopicTypeActivity guide = guide();
		click(guide, "资讯");
		DYSYTopicListActivity.DYSYTopicListAdapter list = loaded(guide, DYSYTopicListActivity.DYSYTopicListAdapter.class, 2);
		assertEquals(Arrays.asList("新版本前瞻", "赛事回顾"), titles(list));
		// The brief comes from the entry's paragraph.
		assertEquals("新地图上线", ((TopicListAdapter.TopicItem) list.getItem(0)).brief);
		tapRow(list, 0);
		String html = shown(next(DYSYTopicContentActivity.class), "新地图来了");
		assertTrue(html, html.contains("新版本前瞻") && html.contains("2016-01-06"));
		// The game_down block and the closing 更多穿越火线 line are removed.
		assertFalse(html, html.contains("下载游戏") || html.contains("更多穿越火线"));
	}

	@Test
	public void searchBoxOpensAppgameResults() throws Exception {
		// The results page is written at the URL with the keyword URL-encoded as UTF-8. Typing "
		// 狙击 " with spaces only reaches this page if the box trims the text before encoding.
		page("http://cfm.appgame.com/page/1/?s=" + URLEncoder.encode("狙击", "UTF-8"),
				"<ul class=arc_list><li><em style='background-image:url(a.jpg)'></em><a href='http://cfm.appgame.com/archives/5.html'>狙击入门</a></li>"
						+ "<li><em style='background-image:url(b.jpg)'></em><a href='http://cfm.appgame.com/archives/6.html'>狙击进阶</a></li></ul>");
		TopicTypeActivity guide = guide();
		MyEditText.SearchEditText box = all(root(guide), MyEditText.SearchEditText.class).get(0);
		// The 搜索 button text is clicked with the box still empty.
		click(guide, "搜索");
		assertEquals("搜索内容不能为空哦", ShadowToast.getTextOfLatestToast());
		// An empty search shows the toast and starts no activity.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		box.getEditText().setText(" 狙击 ");
		// The box's first Button starts the search with the typed keyword.
		all(box, Button.class).get(0).performClick();
		RWTTopicSearchGridActivity search = next(RWTTopicSearchGridActivity.class);
		RWTTopicSearchGridActivity.RWTSearchGridAdapter list = loaded(search, RWTTopicSearchGridActivity.RWTSearchGridAdapter.class, 2);
		assertEquals(Arrays.asList("狙击入门", "狙击进阶"), titles(list));
		tapRow(list, 1);
		// A result row starts the RWT article with that row's link as its url extra.
		assertEquals("http://cfm.appgame.com/archives/6.html", extra(started(RWTTopicContentActivity.class), R.string.url));
	}

	/**
	 * The banner's own parse of the site root is not served: the page stand-in cannot answer a host-only URL
	 * (http://cfm.mofang.com, no path), so the tap hands the picture the banner would make.
	 */
	@Test
	public void bannerPictureOpensAMofangArticle() throws Exception {
		page("http://cfm.mofang.com/123_456.html",
				"<div class=publicTitle><h1>春节活动来了</h1><span>时间：2016-01-07</span></div><div class=article-conts><div class=wrap>"
						+ "<p>登录送好礼</p><p>加入礼包福利群：12345</p><p>以上内容由魔方整理</p></div></div>");
		GameDataTypeActivity find = Robolectric.buildActivity(GameDataTypeActivity.class).setup().get();
		// matchesPageUrl accepts this article under the root and rejects a page under zt/.
		assertTrue(MFTopicContentActivity.matchesPageUrl("http://cfm.mofang.com", "http://cfm.mofang.com/123_456.html"));
		assertFalse(MFTopicContentActivity.matchesPageUrl("http://cfm.mofang.com", "http://cfm.mofang.com/zt/x.html"));
		// The picture is handed straight to onPicSelected as title, image URL and link. The link's
		// page opens in MFTopicContentActivity.
		find.onPicSelected(new AutoScrollPicBar.PicItem("春节活动", "http://img.mofang.com/1.jpg", "http://cfm.mofang.com/123_456.html"));
		String html = shown(next(MFTopicContentActivity.class), "登录送好礼");
		assertTrue(html, html.contains("春节活动来了") && html.contains("时间：2016-01-07"));
		// The group invitation line and the closing credit line are removed from the article.
		assertFalse(html, html.contains("礼包福利群") || html.contains("以上内容由"));
	}

	@Test
	public void starSavesTheArticleIntoSavedTabAndUnsaves() throws Exception {
		page("http://www.gamedog.cn/cyhx/201601/1.html",
				"<div class=newstextleft><span>2016-01-03</span></div><div class=news_neirong><p>先下包点A</p></div>");
		TopicTypeActivity guide = guide();
		// The article is launched from the guide with its title and URL, and no row tap.
		YXGTopicContentActivity.launch(guide, "爆破心得", "http://www.gamedog.cn/cyhx/201601/1.html", YXGTopicContentActivity.class);
		YXGTopicContentActivity article = next(YXGTopicContentActivity.class);
		shown(article, "先下包点A");
		TopicSaveItem star = all(root(article), TopicSaveItem.class).get(0);
		// A new article starts unsaved; one tap saves it and shows the save_ok toast.
		assertFalse(star.saved);
		star.performClick();
		assertEquals(AppUtils.getString(R.string.save_ok), ShadowToast.getTextOfLatestToast());

		click(guide, "收藏");
		// The 收藏 tab lists the saved article by its title.
		SavedTopicListActivity.SavedTopicListView saved = loaded(guide, SavedTopicListActivity.SavedTopicListView.class, 1);
		assertEquals(Arrays.asList("爆破心得"), titles(saved));
		tapRow(saved, 0);
		SavedTopicContentActivity read = next(SavedTopicContentActivity.class);
		String html = shown(read, "先下包点A");
		assertTrue(html, html.contains("爆破心得") && html.contains("2016-01-03"));
		star = all(root(read), TopicSaveItem.class).get(0);
		// Opened from the saved list, the star starts saved, so a tap removes it and shows
		// unsave_ok.
		assertTrue(star.saved);
		star.performClick();
		assertEquals(AppUtils.getString(R.string.unsave_ok), ShadowToast.getTextOfLatestToast());

		click(guide, "心得");
		// The guide leaves the 收藏 tab and selects it again before the list is checked.
		click(guide, "收藏");
		saved = loaded(guide, SavedTopicListActivity.SavedTopicListView.class, 0);
		assertEquals(0, titles(saved).size());
	}

	@Test
	public void localTopicGridSwipesThroughItsTopics() throws Exception {
		// Rows are written straight into the local_topic table, two of type ditu and one of
		// another type.
		for (String[] row : new String[][] { { "ditu", "运输船", "<p>船上有集装箱</p>" }, { "ditu", "黑色城镇", "<p>城镇很黑</p>" },
				{ "cdkey", "CDK兑换", "<p>兑换</p>" } }) {
			ContentValues values = new ContentValues();
			values.put("type", row[0]);
			values.put("title", row[1]);
			values.put("content", row[2]);
			MyDBManager.getDatabase().insert("local_topic", null, values);
		}
		// The list is launched for type ditu, with the title and the number 2 as its other
		// arguments.
		LocalTopicNormalListActivity.launch(RuntimeEnvironment.getApplication(), "地图", "ditu", 2);
		LocalTopicNormalListActivity list = next(LocalTopicNormalListActivity.class);
		LocalTopicNormalListActivity.LocalTopicGridView grid = all(root(list), LocalTopicNormalListActivity.LocalTopicGridView.class).get(0);
		List<String> titles = new ArrayList<String>();
		for (Object item : grid.getItems())
			titles.add(((TextViewGridView.GridItem) item).title);
		// Only the ditu rows are shown, in the order they were inserted.
		assertEquals(Arrays.asList("运输船", "黑色城镇"), titles);
		// Tapping cell 1 opens the pager, which shows the second ditu topic's content.
		grid.performItemClick(null, 1, 1);
		LocalTopicContentViewPagerActivity pager = next(LocalTopicContentViewPagerActivity.class);
		shown(pager, "城镇很黑");
	}
}
