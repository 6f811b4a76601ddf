/*
 * Robolectric tests that walk from the discovery grid into the weapon, character, talent, item,
 * topic and download screens. Each test writes its own database rows through insert, opens an
 * entry with open, and moves on to the next started activity with next. Grids are checked through
 * labels, pagers through currentPage and tabs, and web content through assertShows. Views are
 * found by class with all and first over the window's decor view.
 */
package com.jalletia.cfsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalletia.cfsy.jiaose.JiaoSeViewPagerActivity;
import com.jalletia.cfsy.talent.TalentTypeActivity;
import com.jalletia.cfsy.talent.TalentViewPagerActivity;
import com.jalletia.cfsy.tool.ToolViewPagerActivity;
import com.jalletia.cfsy.weapon.WeaponTypeActivity;
import com.jalletia.cfsy.weapon.WeaponViewPagerActivity;
import com.jalletia.stub.PageServer;
import com.jalletia.topic.LocalTopicNormalContentActivity;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.AppDownloadListActivity;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.MyGridView;
import com.jalletia.util.MyPage;
import com.jalletia.util.SudokuView;
import com.jalletia.util.TabBarView;
import com.jalletia.util.TypeChoiceView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发现页的数据界面：每个测试从发现页的网格进入，数据是测试自己插入数据库的行。
 * 发现页的图片栏读网站：页面替身服务一个空目录（回404），不连外网。
 */
@RunWith(RobolectricTestRunner.class)
public class DataScreensTest {

	@Rule
	public TemporaryFolder pages = new TemporaryFolder();

	/**
	 * Discovery screen, rebuilt before every test; open taps its grid.
	 */
	GameDataTypeActivity find;

	@Before
	public void setUp() throws Exception {
		// The stub server starts before the discovery screen is built, so the picture bar's
		// request made during setup already reaches it.
		PageServer.start(pages.getRoot());
		find = Robolectric.buildActivity(GameDataTypeActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		PageServer.stop();
	}

	/**
	 * Arguments alternate column and value: insert("weapon", "name", "AWM", "type", "狙击枪") writes
	 * one row with those two columns. An odd count throws ArrayIndexOutOfBoundsException at the
	 * last column name.
	 */
	public static void insert(String table, String... columnsAndValues) {
		ContentValues row = new ContentValues();
		for (int i = 0; i < columnsAndValues.length; i += 2)
			row.put(columnsAndValues[i], columnsAndValues[i + 1]);
		MyDBManager.getDatabase().insert(table, null, row);
	}

	/** 按名字建索引：name in (...) 查询的行按名字返回，不再是网格的顺序 */
	static void indexByName(String table) {
		// The tests that use this call it before inserting, so the pager's lookup can return rows
		// in a different order from the grid; their title checks then show that the tapped name,
		// not its grid position, picks the page.
		MyDBManager.getDatabase().execSQL("create index " + table + "_name on " + table + "(name)");
	}

	static void idle() {
		// Advances the paused main looper's clock by 10 ms and runs the tasks due by then,
		// including short posted delays.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	static <T extends View> List<T> all(View root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// Pre-order depth-first search: the root comes before its children, so first returns the
		// outermost match in layout order.
		if (type.isInstance(root))
			found.add(type.cast(root));
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
				found.addAll(all(((ViewGroup) root).getChildAt(i), type));
		return found;
	}

	static <T extends View> T first(View root, Class<T> type) {
		// Throws IndexOutOfBoundsException when nothing matches, which fails the test.
		return all(root, type).get(0);
	}

	static View content(Activity activity) {
		// The decor view covers the whole window, so searches also reach views outside the content
		// area.
		return activity.getWindow().getDecorView();
	}

	static List<String> labels(MyGridView grid) {
		List<String> labels = new ArrayList<String>();
		for (Object item : grid.getItems())
			labels.add(item instanceof ImageText.ItemData ? ((ImageText.ItemData) item).text
					: ((TypeChoiceView.ChoiceItem) item).text);
		return labels;
	}

	static void tap(MyGridView grid, String label) {
		int position = labels(grid).indexOf(label);
		assertTrue(label + " in " + labels(grid), position >= 0);
		// Clicks the first row with that label, passing its position as the id too, then idles so
		// the click's effects take place.
		grid.performItemClick(null, position, position);
		idle();
	}

	/** 接着启动刚才界面打开的Activity */
	static <T extends Activity> T next(Class<T> type) {
		// Takes the next start recorded by the shadow application, checks its class and builds
		// that activity with setup.
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return activity;
	}

	/** 从发现页的网格进入 */
	<T extends Activity> T open(String entry, Class<T> type) {
		// Taps the first SudokuView.Board on the discovery screen, then expects the entry to have
		// started an activity of the given type.
		tap(first(content(find), SudokuView.Board.class), entry);
		return next(type);
	}

	/** 等后台读取的内容显示到网页视图里 */
	static void assertShows(View root, String html) throws Exception {
		// Waits up to 10 seconds of wall time. Each round idles the looper and joins the last
		// loadDataWithBaseURL data of every WebView under root, returning once the text appears.
		long end = System.currentTimeMillis() + 10000;
		String shown = "";
		while (System.currentTimeMillis() < end) {
			idle();
			shown = "";
			for (WebView web : all(root, WebView.class))
				if (shadowOf(web).getLastLoadDataWithBaseURL() != null)
					shown += shadowOf(web).getLastLoadDataWithBaseURL().data;
			if (shown.contains(html))
				return;
			// The real sleep gives background loading threads time to finish before the next
			// round.
			Thread.sleep(10);
		}
		// Reached only on timeout, so it fails with whatever was last shown.
		assertTrue("shown: " + shown, shown.contains(html));
	}

	/** 滑动翻页界面当前的一页 */
	static MyPage currentPage(FragmentActivity pager) {
		ViewPager viewPager = first(content(pager), ViewPager.class);
		// FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager's view id and
		// the item id, taken here to be the current position.
		View fragment = pager.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + viewPager.getCurrentItem()).getView();
		return first(fragment, MyPage.class);
	}

	static List<String> tabs(View page) {
		List<String> titles = new ArrayList<String>();
		// Collects every TextView inside the tab bar's radio group, RadioButtons included, in
		// layout order.
		for (TextView tab : all(first(page, TabBarView.class).getRadioGroup(), TextView.class))
			titles.add(tab.getText().toString());
		return titles;
	}

	@Test
	public void weaponTypeChoiceAndSearchFillTheGrid() {
		// Icons are stored as the decimal string of a drawable id and read back as an int, which
		// the icon assertion checks.
		insert("weapon", "name", "AK47-A", "name_py", "ak47a", "type", "步枪", "icon", "" + R.drawable.ak47a, "info", "a");
		insert("weapon", "name", "AWM", "name_py", "awm", "type", "狙击枪", "icon", "" + R.drawable.awm, "info", "b");
		WeaponTypeActivity weapons = open("武器库", WeaponTypeActivity.class);
		MyGridView grid = first(content(weapons), WeaponTypeActivity.WeaponTypeSearchView.WeaponGridView.class);
		// “全”预选：所有武器
		assertEquals(Arrays.asList("AK47-A", "AWM"), labels(grid));
		assertEquals(R.drawable.ak47a, ((ImageText.ItemData) grid.getItems().get(0)).icon);

		// The "狙" choice keeps only rows of type 狙击枪.
		tap(first(content(weapons), TypeChoiceView.class), "狙");
		assertEquals(Arrays.asList("AWM"), labels(grid));

		// 拼音首字母搜索
		EditText box = first(content(weapons), EditText.class);
		Button search = first(content(weapons), Button.class);
		// "ak" matches the pinyin column value ak47a; "冲锋" matches no row and empties the grid.
		box.setText("ak");
		search.performClick();
		assertEquals(Arrays.asList("AK47-A"), labels(grid));
		box.setText("冲锋");
		search.performClick();
		assertEquals(0, grid.getItems().size());
	}

	@Test
	public void tappedWeaponOpensThePagerOnItsInfo() throws Exception {
		indexByName("weapon");
		insert("weapon", "name", "AWM", "name_py", "awm", "type", "狙击枪", "icon", "" + R.drawable.awm, "info", "<p>一枪致命</p>");
		insert("weapon", "name", "AK47-A", "name_py", "ak47a", "type", "步枪", "icon", "" + R.drawable.ak47a, "info", "<p>连发稳定</p>");
		WeaponTypeActivity weapons = open("武器库", WeaponTypeActivity.class);
		tap(first(content(weapons), WeaponTypeActivity.WeaponTypeSearchView.WeaponGridView.class), "AWM");

		// The pager must open on the tapped weapon, so its title, its two analysis tabs and its
		// info HTML all belong to AWM.
		WeaponViewPagerActivity pager = next(WeaponViewPagerActivity.class);
		MyPage page = currentPage(pager);
		assertEquals("AWM", page.getTitle());
		assertEquals(Arrays.asList("武器解析", "解说评测"), tabs(page));
		assertShows(page, "一枪致命");
	}

	@Test
	public void pagerKeepsItsTurnedPageWhenTheScreenRotates() {
		insert("weapon", "name", "AK47-A", "name_py", "ak47a", "type", "步枪", "icon", "" + R.drawable.ak47a, "info", "<p>连发稳定</p>");
		insert("weapon", "name", "AWM", "name_py", "awm", "type", "狙击枪", "icon", "" + R.drawable.awm, "info", "<p>一枪致命</p>");
		WeaponTypeActivity weapons = open("武器库", WeaponTypeActivity.class);
		tap(first(content(weapons), WeaponTypeActivity.WeaponTypeSearchView.WeaponGridView.class), "AK47-A");
		ActivityController<WeaponViewPagerActivity> pager = Robolectric.buildActivity(WeaponViewPagerActivity.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
		idle();
		// Turns to the second page and records its title; after the activity is recreated, the
		// rebuilt pager must show the same page.
		first(content(pager.get()), ViewPager.class).setCurrentItem(1);
		idle();
		String turned = currentPage(pager.get()).getTitle();

		pager.recreate();
		idle();
		// pager.get() now returns the recreated activity, so this title comes from the new pager.
		assertEquals(turned, currentPage(pager.get()).getTitle());
	}

	@Test
	public void tappedCharacterOpensThePagerOnItsInfo() throws Exception {
		indexByName("jiaose");
		insert("jiaose", "name", "绿巨人", "type", "保卫者", "icon", "" + R.drawable.lvjuren, "info", "<p>擅长突破</p>");
		insert("jiaose", "name", "猎魔人", "type", "潜伏者", "icon", "" + R.drawable.liemoren, "info", "<p>擅长近战</p>");
		Activity characters = open("角色", com.jalletia.cfsy.jiaose.JiaoSeTypeActivity.class);
		// Tapping 绿巨人, the first character inserted, must open the pager on it and not on 猎魔人.
		tap(first(content(characters), com.jalletia.cfsy.jiaose.JiaoSeTypeActivity.JiaoSeGridView.class), "绿巨人");

		MyPage page = currentPage(next(JiaoSeViewPagerActivity.class));
		assertEquals("绿巨人", page.getTitle());
		// 角色页的解析标签不写“武器”
		assertEquals(Arrays.asList("角色解析", "解说评测"), tabs(page));
		assertShows(page, "擅长突破");
	}

	@Test
	public void talentTypeChoiceAndTapOpenThePagerOnItsInfo() throws Exception {
		insert("talent", "name", "精确瞄准", "type", "PVP", "icon", "" + R.drawable.jingquemiaozhun, "info", "<p>爆头加成</p>");
		insert("talent", "name", "全息瞄准", "type", "PVE", "icon", "" + R.drawable.quanximiaozhun, "info", "<p>伤害加成</p>");
		TalentTypeActivity talents = open("天赋", TalentTypeActivity.class);
		MyGridView grid = first(content(talents), TalentTypeActivity.TalentTypeContainer.TalentGridView.class);
		assertEquals(Arrays.asList("精确瞄准", "全息瞄准"), labels(grid));
		// Choosing PVE keeps only 全息瞄准, and tapping it in the filtered grid must open the pager on
		// that talent.
		tap(first(content(talents), TypeChoiceView.class), "PVE");
		assertEquals(Arrays.asList("全息瞄准"), labels(grid));

		tap(grid, "全息瞄准");
		MyPage page = currentPage(next(TalentViewPagerActivity.class));
		assertEquals("全息瞄准", page.getTitle());
		assertShows(page, "伤害加成");
	}

	@Test
	public void tappedItemOpensThePagerOnItsInfo() throws Exception {
		indexByName("tool");
		insert("tool", "name", "烟雾弹", "type", "投掷", "icon", "" + R.drawable.yanwudan, "info", "<p>遮挡视线</p>");
		insert("tool", "name", "手雷", "type", "投掷", "icon", "" + R.drawable.shoulei, "info", "<p>范围伤害</p>");
		Activity items = open("道具", com.jalletia.cfsy.tool.ToolTypeActivity.class);
		MyGridView grid = first(content(items), com.jalletia.cfsy.tool.ToolTypeActivity.ToolGridView.class);
		// Both items share one type, and both appear in the grid.
		assertEquals(Arrays.asList("烟雾弹", "手雷"), labels(grid));
		tap(grid, "烟雾弹");

		MyPage page = currentPage(next(ToolViewPagerActivity.class));
		assertEquals("烟雾弹", page.getTitle());
		assertShows(page, "遮挡视线");
	}

	@Test
	public void talentOtherMenuOpensItsLocalTopic() throws Exception {
		insert("local_topic", "type", "天赋", "title", "天赋最高等级", "content", "<p>最高十级</p>");
		insert("local_topic", "type", "天赋", "title", "天赋点获取途径", "content", "<p>升级获得天赋点</p>");
		TalentTypeActivity talents = open("天赋", TalentTypeActivity.class);
		// The first ActionBarItem on the talent screen is the "其它" menu.
		ActionBarItem other = first(content(talents), ActionBarItem.class);
		assertEquals("其它", other.getText().toString());
		other.performClick();

		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ViewGroup menu = (ViewGroup) popup.getContentView();
		// Child 1 of the popup menu is the second 天赋 topic; clicking it must close the popup and
		// open that topic's content.
		assertEquals("天赋点获取途径", ((TextView) menu.getChildAt(1)).getText().toString());
		menu.getChildAt(1).performClick();
		assertFalse(popup.isShowing());

		LocalTopicNormalContentActivity topic = next(LocalTopicNormalContentActivity.class);
		assertShows(content(topic), "升级获得天赋点");
	}

	@Test
	public void latestVersionEntryListsTheDownloadSources() {
		// No rows are inserted; the texts found anywhere in the window must include the three
		// source names.
		AppDownloadListActivity latest = open("最新版本", AppDownloadListActivity.class);
		assertEquals("穿越火线最新版本", latest.getTopicTitle());
		List<String> shown = new ArrayList<String>();
		for (TextView text : all(content(latest), TextView.class))
			shown.add(text.getText().toString());
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("体验服", "游戏助手 - 应用宝", "游戏助手 - 小米应用商店")));
	}

	@Test
	public void cdkEntryShowsItsLocalTopic() throws Exception {
		insert("local_topic", "type", "cdkey", "title", "CDK兑换", "content", "<p>在活动页输入兑换码</p>");
		// A 天赋 topic is inserted as well, so the CDK page has a row of another type to pass over;
		// only the cdkey content is asserted.
		insert("local_topic", "type", "天赋", "title", "天赋最高等级", "content", "<p>最高十级</p>");
		LocalTopicNormalContentActivity cdk = open("CDK兑换", LocalTopicNormalContentActivity.class);
		assertShows(content(cdk), "在活动页输入兑换码");
	}
}
