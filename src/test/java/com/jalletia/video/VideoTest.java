/*
 * Drives the video screens from a real VideoTypeActivity. Rows are tapped, tabs and choices
 * picked, and each started intent is turned into the next activity through next. Every page is a
 * file written under the temporary folder for its URL: setUp writes the two-page playlist, and
 * each test adds the other pages it needs. Background loads are awaited with waitFor, which idles
 * the main looper until the list count or titles match. The view helpers search the decor view of
 * an activity, depth first, and take the first match of a type.
 */
package com.jalletia.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.jalletia.cfsy.DataScreensTest;
import com.jalletia.cfsy.VideoTypeActivity;
import com.jalletia.chat.ArticleCommentList;
import com.jalletia.stub.PageServer;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.IconTextListView;
import com.jalletia.util.MyListView;
import com.jalletia.util.TypeChoiceView;
import com.jalletia.util.UrlListLoadder;
import com.jalletia.video_topic.SKVideoTopicListActivity;
import com.jalletia.video_topic.YKVideoTopicContentActivity;
import com.jalletia.video_topic.YKVideoTopicListActivity;
import com.youku.service.download.DownloadManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * 视频页（主界面的“视频”标签）的各项：解说的优酷专辑和搜库搜索、通关的类型选择、播放、离线下载。
 * 网页来自页面替身，测试自己写入。
 */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {

	@Rule
	public TemporaryFolder pages = new TemporaryFolder();

	/**
	 * The video screen every test starts from; its tabs and lists are searched through
	 * content(videos).
	 */
	VideoTypeActivity videos;

	/**
	 * First playlist page. Its pager marks page 1 as current and links page 2 by a site-relative
	 * path, and page 2 links back here with page 2 as current.
	 */
	static final String PLAYLIST = "http://www.youku.com/playlist_show/id_26394210_ascending_0.html";

	@Before
	public void setUp() throws Exception {
		PageServer.start(pages.getRoot());
		page(PLAYLIST, item("第一集", "XMTIzNDU2") + item("第二集", "XMTIzNDU3")
				+ "<div class=pager><span class=current>1</span><a href=\"/playlist_show/id_26394210_ascending_0_page_2.html\">2</a></div>");
		page("http://www.youku.com/playlist_show/id_26394210_ascending_0_page_2.html",
				item("第三集", "XMTIzNDU4") + "<div class=pager><a href=\"" + PLAYLIST + "\">1</a><span class=current>2</span></div>");
		// The activity is built only after both pages exist, and idle lets the work it posted at
		// startup run.
		videos = Robolectric.buildActivity(VideoTypeActivity.class).setup().get();
		idle();
	}

	@After
	public void tearDown() {
		PageServer.stop();
	}

	/**
	 * The duration ends in the title's length. A three-character title such as 第一集 gives "03:13",
	 * which the first test checks.
	 */
	static String item(String title, String vid) {
		return "<div class=items><ul class=v><li class=v_title><a title=\"" + title + "\" href=\"http://v.youku.com/v_show/id_"
				+ vid + ".html\">" + title + "</a></li><li class=v_time>03:1" + title.length() + "</li></ul></div>";
	}

	void page(String url, String html) throws Exception {
		File file = PageServer.fileFor(pages.getRoot(), url);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	/**
	 * Polls up to 500 times 10 ms, then asserts the condition once more, so a timeout fails the
	 * test instead of passing quietly.
	 */
	static void waitFor(BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	/**
	 * Adds root before its children, in child order, so get(0) is the first match in a depth-first
	 * walk.
	 */
	static <T extends View> List<T> all(View root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root))
			found.add(type.cast(root));
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				found.addAll(all(((ViewGroup) root).getChildAt(i), type));
		return found;
	}

	static View content(Activity activity) {
		return activity.getWindow().getDecorView();
	}

	/**
	 * Takes the next intent the application started, checks its target class, then builds that
	 * activity from the intent and idles so its startup work runs.
	 */
	static <T extends Activity> T next(Class<T> type) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	static List<String> titles(MyListView list) {
		List<String> titles = new ArrayList<String>();
		for (Object item : list.getItems())
			titles.add(((TopicListAdapter.TopicItem) item).title);
		return titles;
	}

	/**
	 * Clicks on the first ListView inside the list, with the position passed as the id as well.
	 */
	static void click(MyListView list, int position) {
		all(list, ListView.class).get(0).performItemClick(null, position, position);
		idle();
	}

	/** 视频页上面的标签 */
	void tab(String title) {
		for (TextView tab : all(content(videos), TextView.class))
			if (title.equals(tab.getText().toString()) && tab.getTag() instanceof Integer)
				tab.performClick();
		idle();
	}

	/**
	 * Clicks the choice whose text matches in the first TypeChoiceView under root.
	 */
	static void choose(View root, String text) {
		TypeChoiceView choices = all(root, TypeChoiceView.class).get(0);
		for (int i = 0; i < choices.getItems().size(); i++)
			if (text.equals(((TypeChoiceView.ChoiceItem) choices.getItems().get(i)).text))
				choices.performItemClick(null, i, i);
		idle();
	}

	/** 解说里的一位解说 */
	<T extends Activity> T commentator(String name, Class<T> type) {
		IconTextListView list = all(content(videos), IconTextListView.class).get(0);
		for (int i = 0; i < list.getCount(); i++)
			if (name.equals(((IconTextListView.Item) list.getItem(i)).title))
				click(list, i);
		return next(type);
	}

	MyListView playlist() throws Exception {
		// 主播甲 must open the playlist activity, and its first page holds two rows.
		final MyListView list = all(content(commentator("主播甲", YKVideoTopicListActivity.class)), MyListView.class).get(0);
		waitFor(() -> list.getCount() == 2);
		return list;
	}

	@Test
	public void commentatorOpensHisPlaylistPageByPage() throws Exception {
		MyListView list = playlist();
		assertEquals(Arrays.asList("第一集", "第二集"), titles(list));
		assertEquals("03:13", ((TopicListAdapter.TopicItem) list.getItem(0)).extra);
		// 下一页的链接是页内相对地址
		all(content((Activity) list.getContext()), UrlListLoadder.class).get(0).loadMore();
		waitFor(() -> list.getCount() == 3);
		assertEquals("第三集", titles(list).get(2));
	}

	@Test
	public void commentatorPhraseSearchesSoku() throws Exception {
		// The search results page is written at the URL the app requests for 主播乙. It holds two
		// results, each with a duration and an age.
		page("http://www.soku.com/search_video/q_CF%E6%89%8B%E6%B8%B8+%E4%B8%BB%E6%92%AD%E4%B9%99",
				"<div class=sk-vlist>"
						+ "<div class=v><div class=v-meta-title><a title=\"乙的一期\" href=\"http://v.youku.com/v_show/id_XMa.html\">乙的一期</a></div><span class=v-time>10:00</span><span class=pub>3天前</span></div>"
						+ "<div class=v><div class=v-meta-title><a title=\"乙的二期\" href=\"http://v.youku.com/v_show/id_XMb.html\">乙的二期</a></div><span class=v-time>12:00</span><span class=pub>1天前</span></div>"
						+ "</div>");
		final MyListView list = all(content(commentator("主播乙", SKVideoTopicListActivity.class)), MyListView.class).get(0);
		waitFor(() -> list.getCount() == 2);
		assertEquals(Arrays.asList("乙的一期", "乙的二期"), titles(list));
		// The date of a row is taken from its pub span.
		assertEquals("1天前", ((TopicListAdapter.TopicItem) list.getItem(1)).date);
	}

	@Test
	public void levelChoiceReloadsThePlaylist() throws Exception {
		// One playlist for each level choice. The default choice 副本 must load the one-row list,
		// and 普通 the two-row list.
		page("http://www.youku.com/playlist_show/id_26588347_ascending_0.html", item("副本一", "XMf"));
		page("http://www.youku.com/playlist_show/id_26388052_ascending_0.html", item("普通一", "XMp1") + item("普通二", "XMp2"));
		tab("通关");
		// The level choice view is found only after the 通关 tab is opened.
		View level = all(content(videos), com.jalletia.cfsy.typechoice.YoukuTypeChoiceView.class).get(0);
		final MyListView list = all(level, MyListView.class).get(0);
		// 默认选中最后一项：副本
		waitFor(() -> titles(list).equals(Arrays.asList("副本一")));
		choose(level, "普通");
		waitFor(() -> titles(list).equals(Arrays.asList("普通一", "普通二")));
	}

	@Test
	public void rowOpensTheYoukuPlayerWithItsVideoId() throws Exception {
		click(playlist(), 1);
		YKVideoPlayerActivity player = next(YKVideoPlayerActivity.class);
		// The video id comes from the link of the tapped row, row 1, together with that row's
		// title.
		assertEquals("XMTIzNDU3", player.videoId);
		assertEquals("第二集", player.getTopicTitle());
		// 播放器初始化完成后开始播放
		assertNotNull(player.player);
	}

	@Test
	public void turningThePhoneKeepsThePlayerAndGoesFullScreen() throws Exception {
		YKVideoPlayerActivity.start(videos, "第二集", "http://v.youku.com/v_show/id_XMTIzNDU3.html", false);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		ActivityController<YKVideoPlayerActivity> controller = Robolectric.buildActivity(YKVideoPlayerActivity.class, intent).setup();
		YKVideoPlayerActivity player = controller.get();
		idle();
		Configuration landscape = new Configuration(player.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		// controller.get still returns the same instance after the change, so the player is not
		// recreated, and landscape hides the page head.
		controller.configurationChange(landscape);
		assertTrue(player == controller.get());
		assertTrue(player.currentPage.isHeadHidden());
	}

	@Test
	public void localVideoRowOpensYoukusWebPlayerOnItsId() throws Exception {
		// Inserts one local video as column and value pairs, with type 解说 so that init below lists
		// it.
		DataScreensTest.insert("local_video", "vid", "XNTAwMDAwMQ", "title", "本地一集", "type", "解说");
		TypedLocalVideoList list = new TypedLocalVideoList(videos);
		list.init("解说", VideoActivity.class);
		waitFor(() -> list.getListView().getCount() == 1);
		click(list.getListView(), 0);
		VideoActivity player = next(VideoActivity.class);
		// The web player's embed address is built from the stored vid.
		assertEquals("http://player.youku.com/embed/XNTAwMDAwMQ", shadowOf(player.webView).getLastLoadedUrl());
	}

	@Test
	public void rowOpensTheWebPlayerWhenTheSdkIsOff() throws Exception {
		// use_yksdk is stored as "0" before the playlist opens, so tapping a row starts the web
		// content activity instead of the SDK player.
		videos.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).edit().putString("use_yksdk", "0").commit();
		click(playlist(), 0);
		YKVideoTopicContentActivity web = next(YKVideoTopicContentActivity.class);
		// Passes once any WebView in that activity has loaded data that contains the embed address
		// for row 0's id.
		waitFor(() -> {
			for (WebView view : all(content(web), WebView.class))
				if (shadowOf(view).getLastLoadDataWithBaseURL() != null
						&& shadowOf(view).getLastLoadDataWithBaseURL().data.contains("http://player.youku.com/embed/XMTIzNDU2"))
					return true;
			return false;
		});
	}

	@Test
	public void downloadIsListedFinishedAndDeleted() throws Exception {
		YKVideoPlayerActivity.start(videos, "第二集", "http://v.youku.com/v_show/id_XMTIzNDU3.html", false);
		YKVideoPlayerActivity player = next(YKVideoPlayerActivity.class);
		// The download action is expected as child 0 of the group at child 1 of the comment list's
		// action bar.
		ViewGroup download = (ViewGroup) all(content(player), ArticleCommentList.class).get(0).getActionBar().getChildAt(1);
		download.getChildAt(0).performClick();
		assertEquals("正在将视频添加到下载列表...", ShadowToast.getTextOfLatestToast());

		tab("缓存");
		VideoTabView cache = all(content(videos), VideoTabView.class).get(0);
		YKVideoCachedActivity.YKVideoCachedView list = cache.cachedView;
		// While the download runs, the in-progress choice lists the new video.
		choose(cache, "下载中");
		assertEquals(Arrays.asList("第二集"), titles(list));
		// 3秒后下载完成，列表跟着刷新
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		// Once the download finishes it leaves the in-progress list, and the 已下载 choice lists it
		// instead.
		assertEquals(0, list.getCount());
		choose(cache, "已下载");
		assertEquals(Arrays.asList("第二集"), titles(list));

		ListView rows = all(list, ListView.class).get(0);
		View row = rows.getAdapter().getView(0, null, rows);
		// Builds row 0's view and clicks the button labelled 删除 in it.
		for (Button button : all(row, Button.class))
			if ("删除".equals(button.getText().toString()))
				button.performClick();
		assertEquals("视频已删除", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list.getCount());
		// Deleting also removes the video from the download manager's list of finished downloads,
		// not only from the list on screen.
		assertTrue(DownloadManager.getInstance().getDownloadedData().isEmpty());
	}
}
