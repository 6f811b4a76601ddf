/*
 * Tests fetching and parsing pages, loading an image into a view, and reading online parameters.
 * Each test writes the files it needs, or preference values through param, before it calls the
 * code under test. The after-hook stops the page server and resets the restricted flag, so the
 * static state built from the config does not carry into later tests.
 */
package com.jalletia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.jalletia.base.AppHelper;
import com.jalletia.stub.PageServer;
import com.jalletia.umeng.UmengConfig;

import org.json.JSONObject;
import org.jsoup.nodes.Document;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Pages come from the page stand-in (PageServer over a folder this test fills, reached through the proxy properties
 * it sets); online parameters from the analytics stand-in's local store.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

	@Rule
	public TemporaryFolder pages = new TemporaryFolder();

	Activity activity;

	@Before
	public void setUp() throws Exception {
		PageServer.start(pages.getRoot());
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		AppHelper.setCurrentActivity(activity);
	}

	@After
	public void tearDown() {
		PageServer.stop();
		// the switch is static: leave it off for the tests that follow in this JVM
		param("restricted", "0");
		UmengConfig.applyConfig();
	}

	/**
	 * Writes the raw bytes unchanged, so binary images can be served as well as HTML.
	 */
	void page(String url, byte[] body) throws Exception {
		File file = PageServer.fileFor(pages.getRoot(), url);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), body);
	}

	/**
	 * commit writes synchronously, so the next config read in the same test sees the value.
	 */
	void param(String key, String value) {
		activity.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	@Test
	public void pageIsFetchedByItsUrlAndParsed() throws Exception {
		page("http://www.9669.com/cyhxqzwz/23597.html",
				"<div class=readDetail><table><tr><td>序号</td></tr><tr><td>1</td><td>问</td><td>答</td></tr></table></div>"
						.getBytes(StandardCharsets.UTF_8));
		Document doc = new HtmlParser("http://www.9669.com/cyhxqzwz/23597.html", true).parse();
		// Row 1 of the table has three cells, and cell 2 holds the answer text.
		assertEquals("答", doc.select("div.readDetail tr").get(1).select("td").get(2).text());
	}

	@Test
	public void missingPageFailsTheLoad() {
		try {
			// No file exists for this URL, so parse must throw, with a message that names the
			// page.
			new HtmlParser("http://www.9669.com/none.html").parse();
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().contains("none.html"));
		}
	}

	@Test
	public void imageFromThePageReplacesThePlaceholder() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 3 by 2 PNG. A width of 3 tells it apart from the placeholder drawable.
		Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		page("http://img.example.com/a.png", png.toByteArray());
		// The cache manager is set up before the loader uses it.
		MyCacheManager.init(activity);
		ImageView view = new ImageView(activity);
		new ImageLoader(R.drawable.umeng_comm_not_found).display(view, "http://img.example.com/a.png");
		// Right after display the image cannot be showing yet, because loading happens in the
		// background.
		assertFalse(showsImageOfWidth3(view));
		// Polls for up to 100 times 50 ms, idling the main looper so the decoded bitmap can be set
		// on the view.
		for (int i = 0; i < 100 && !showsImageOfWidth3(view); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(showsImageOfWidth3(view));
	}

	static boolean showsImageOfWidth3(ImageView view) {
		return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 3;
	}

	@Test
	public void missingOnlineParameterGivesTheCallersDefault() {
		// A key that is not stored returns the caller's default. Storing "0" turns the boolean
		// false even though its default is true.
		assertEquals("0", AppHelper.getOnlineConfig("tip_msg", "0"));
		assertTrue(AppHelper.getOnlineConfigBoolean("use_yksdk", true));
		param("use_yksdk", "0");
		assertFalse(AppHelper.getOnlineConfigBoolean("use_yksdk", true));
	}

	@Test
	public void fetchedConfigDropsTheFilteredTabs() {
		final JSONObject[] got = new JSONObject[1];
		param("restricted", "1");
		// The callback must run before fetchConfig returns, since the result is checked right
		// after, and its parameters come from the preference store.
		UmengConfig.fetchConfig(activity, params -> got[0] = params);
		assertEquals("1", got[0].optString("restricted"));
		MyTabHost.TabBuilder tabs = new MyTabHost.TabBuilder();
		// Before applyConfig, a tab added with true is still kept.
		tabs.addTab(true, "视频", null, null);
		assertEquals(1, tabs.items.size());
		UmengConfig.applyConfig();
		// After applyConfig with restricted set to 1, the tab added with true is dropped and the
		// tab added with false is kept, so it ends up at index 1.
		tabs.addTab(true, "玩友圈", null, null);
		tabs.addTab(false, "攻略", null, null);
		assertEquals(2, tabs.items.size());
		assertEquals("攻略", tabs.items.get(1).title);
	}
}
