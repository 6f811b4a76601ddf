/*
 * Launches the app from its manifest launcher activity, checks that the welcome screen's next
 * intent names MainActivity, then builds that ActivityGroup from the same intent. It checks the
 * tab buttons, the embedded first tab and the banner height, and confirms that a tab tap switches
 * the embedded activity. It reuses StartApp's sandbox shadow and its activityClass and collect
 * helpers.
 */
package com.jalletia.cfsy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import com.jalletia.auto_scroll_vp.AutoScrollPicBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartApp.ShadowSandboxAuthority.class)
public class StartTest {

	@Test
	public void launcherOpensTheMainScreenWithItsFiveTabsAndATapSwitchesTheTab() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity welcome = Robolectric.buildActivity(StartApp.activityClass(launch), launch).setup().get();
		// Runs whatever the welcome screen queued on the main looper, so its start of the next
		// screen has been recorded before the intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		// Building from the intent the welcome screen sent gives MainActivity the same extras it
		// gets in the app.
		ActivityGroup main = (ActivityGroup) Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ArrayList<String> tabs = new ArrayList<String>(), texts = new ArrayList<String>();
		StartApp.collect(main.getWindow().getDecorView(), tabs, texts);
		// collect files only visible CompoundButton texts as tabs, so this is the tab buttons in
		// view-tree order.
		assertEquals(Arrays.asList("发现", "攻略", "视频", "礼包", "玩友圈"), tabs);
		assertEquals(GameDataTypeActivity.class, main.getLocalActivityManager().getCurrentActivity().getClass());
		// 发现页的图片栏高为屏幕宽的一半，下面的网格留在屏幕上
		View find = main.getLocalActivityManager().getCurrentActivity().getWindow().getDecorView();
		// Expects half the display width. For example, a width of 480 px would give a banner
		// height of 240.
		assertEquals(main.getResources().getDisplayMetrics().widthPixels / 2,
				DataScreensTest.first(find, AutoScrollPicBar.class).getLayoutParams().height);

		// The literal autoboxes to Integer 1, and findViewWithTag compares tags with equals. That
		// finds the tab button tagged 1, whose click opens TopicTypeActivity.
		CompoundButton guides = (CompoundButton) main.getWindow().getDecorView().findViewWithTag(1);
		guides.performClick();
		// The tab switch runs through the looper, so the current activity is only checked after
		// idling.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(TopicTypeActivity.class, main.getLocalActivityManager().getCurrentActivity().getClass());
	}
}
