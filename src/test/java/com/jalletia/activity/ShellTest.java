/*
 * Robolectric checks of screen shells: the packet page menu leading to About, copying a packet
 * code on tap, the install receiver filtering by package, and the discovery picture bar filled
 * from a local page server. Each test builds real activities and drives them through their views,
 * the main looper and the shadow application.
 */
package com.jalletia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalletia.cfsy.GameDataTypeActivity;
import com.jalletia.cfsy.MainActivity;
import com.jalletia.download_manager.ApplicationsIntentReceiver;
import com.jalletia.game_about.AdPacketActivity;
import com.jalletia.game_about.AdPacketMainActivity;
import com.jalletia.options.OptionsAboutActivity;
import com.jalletia.stub.PageServer;
import com.jalletia.util.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {

	@Rule
	public TemporaryFolder pages = new TemporaryFolder();

	/**
	 * Intent for a packet screen titled "礼包" with one packet whose code is the given string;
	 * tappingAPacketCopiesItsCode reads that code back from the clipboard.
	 */
	static Intent packetIntent(Class<?> cls, String code) {
		ArrayList<AdPacketMainActivity.PacketInfo> packets = new ArrayList<AdPacketMainActivity.PacketInfo>();
		packets.add(new AdPacketMainActivity.PacketInfo("", "火线福利", "关注官方微信号", code));
		return new Intent(RuntimeEnvironment.getApplication(), cls)
				.putExtras(AdPacketMainActivity.buildArgs("礼包", packets));
	}

	@Test
	public void pageMenuOpensTheAboutScreen() {
		AdPacketActivity page = Robolectric.buildActivity(AdPacketActivity.class,
				packetIntent(AdPacketActivity.class, "code")).setup().get();
		assertEquals("礼包", page.getTopicTitle());

		// The setup button opens a popup menu; its first child is the entry that must start the
		// About screen.
		page.currentPage.setupButton.performClick();
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ViewGroup) menu.getContentView()).getChildAt(0).performClick();

		Intent about = shadowOf(page).getNextStartedActivity();
		assertEquals(OptionsAboutActivity.class.getName(), about.getComponent().getClassName());
		OptionsAboutActivity aboutPage = Robolectric.buildActivity(OptionsAboutActivity.class, about)
				.setup().get();
		assertEquals("关于游戏助手", aboutPage.getTopicTitle());
	}

	@Test
	public void tappingAPacketCopiesItsCode() {
		AdPacketMainActivity tab = Robolectric.buildActivity(AdPacketMainActivity.class,
				packetIntent(AdPacketMainActivity.class, "libaofabu")).setup().get();
		ListView list = (ListView) tab.findViewById(R.id.list);
		// Draws the first row outside of layout and clicks it directly; the row's own click must
		// put the code on the clipboard.
		list.getAdapter().getView(0, null, list).performClick();

		ClipboardManager clipboard = (ClipboardManager) tab.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("libaofabu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void installReceiverCallsItsListenerForTheWatchedPackageOnly() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A one-slot array lets the anonymous listener count its calls.
		final int[] calls = { 0 };
		ApplicationsIntentReceiver receiver = new ApplicationsIntentReceiver(activity, "com.gamegifts",
				new ApplicationsIntentReceiver.InstallListener() {
					@Override
					public void onInstalled() {
						calls[0]++;
					}
				});
		activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.other")));
		// Broadcasts are delivered on the main looper, so it is idled before each count is
		// checked; a different package must leave the count at zero.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, calls[0]);
		activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.gamegifts")));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, calls[0]);

		// After unregister, a broadcast for the same package no longer reaches the listener, so
		// the count stays 1.
		receiver.unregister();
		activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.gamegifts")));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, calls[0]);
	}

	@Test
	public void pictureBarIsFilledFromTheNewsSite() throws Exception {
		// Stores the page under the path that PageServer.fileFor maps the site address to, so the
		// started stub server answers that address with this HTML.
		File file = PageServer.fileFor(pages.getRoot(), "http://cfm.mofang.com/");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), ("<html><body><div id=\"slideBox\"><ul id=\"show_pic\">"
				+ "<li><a href=\"http://cfm.mofang.com/123_456.html\" title=\"新版本爆料\"><img src=\"http://cfm.mofang.com/a.jpg\"></a></li>"
				+ "<li><a href=\"http://other.site/1.html\" title=\"外站\"><img src=\"http://other.site/b.jpg\"></a></li>"
				+ "<li><a href=\"http://cfm.mofang.com/124_457.html\" title=\"活动\"><img src=\"http://cfm.mofang.com/c.jpg\"></a></li>"
				+ "</ul></div></body></html>").getBytes(StandardCharsets.UTF_8));
		PageServer.start(pages.getRoot());
		try {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDataTypeActivity.class)
					.putExtras(MyPageActivity.createBundle("发现"));
			GameDataTypeActivity tab = Robolectric.buildActivity(GameDataTypeActivity.class, intent).setup().get();
			LinearLayout points = (LinearLayout) tab.findViewById(R.id.points);
			// Polls up to 200 rounds of 50 ms, about 10 seconds, and leaves as soon as a point
			// appears; sleeping lets the background fetch run and idling delivers its result.
			for (int i = 0; i < 200 && points.getChildCount() == 0; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			// 外站的链接不算，只留下本站的两条
			assertEquals(2, points.getChildCount());
			// The title shows the first on-site entry, and the bar's container two levels up must
			// be visible.
			assertEquals("新版本爆料", ((TextView) tab.findViewById(R.id.title)).getText().toString());
			assertTrue(((View) points.getParent().getParent()).isShown());
		} finally {
			// Stopped in finally so a failed assertion does not leave the server running.
			PageServer.stop();
		}
	}
}
