/*
 * Builds the framework views on a bare Robolectric activity and drives them the way a user would,
 * with item clicks, taps and raw touch events. The main looper is idled after each action, so
 * posted work such as query results and closing popups has run before the test checks the result.
 * Each test watches either what a view shows or what its listener records in a local list or
 * counter. The talent test writes rows through MyDBManager, and the after-hook closes the
 * database.
 */
package com.jalletia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.cfsy.talent.TalentTypeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The framework views the screens are built from: a grid filled from a query through its row
 * mapper, a choice of a radio group reaching its listener, a tab host inflated from its layout, and
 * a list pulled down to refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

	@After
	public void closeDatabase() {
		MyDBManager.close();
	}

	/**
	 * Runs only the main-looper work that falls due within the next 10 ms.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}

	/**
	 * Builds each cell through the adapter with no view to reuse and reads its label, so the
	 * result follows the adapter's order.
	 */
	private static ArrayList<String> labels(ImageTextGridView grid) {
		ArrayList<String> labels = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			labels.add(((ImageText) grid.getAdapter().getView(i, null, grid)).getLabel());
		}
		return labels;
	}

	@Test
	public void talentChoicesFillTheGridFromTheQueryAndATapRefiltersIt() {
		// Three talents, two of type PVP and one PVE, all with icon 0.
		for (Object[] row : new Object[][] { { "爆头", "PVP" }, { "坚韧", "PVE" }, { "疾跑", "PVP" } }) {
			MyDBManager.getDatabase().execSQL("insert into talent (name, icon, type) values (?, 0, ?)", row);
		}
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		TalentTypeActivity.TalentTypeContainer container = new TalentTypeActivity.TalentTypeContainer(activity);
		// The query results reach the grid through the main looper, so idle must run before the
		// grid is read.
		container.loadTypes();
		idle();
		// The grid is expected at child 1 of the container.
		ImageTextGridView grid = (ImageTextGridView) container.getChildAt(1);
		// the preselected last choice ("全部") shows every talent
		assertEquals("[爆头, 坚韧, 疾跑]", labels(grid).toString());

		((TypeChoiceContainer) container).choiceView.performItemClick(null, 0, 0);
		idle();
		assertEquals("[爆头, 疾跑]", labels(grid).toString());
	}

	@Test
	public void twoQuickTapsInAFilterPopupKeepTheLastAndCloseIt() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MyMenu.MenuItem time = new MyMenu.MenuItem("时间", "time");
		time.addValues("24小时", "本周");
		ArrayList<MyMenu.MenuItem> items = new ArrayList<MyMenu.MenuItem>();
		items.add(time);
		final ArrayList<String> picked = new ArrayList<String>();
		MyMenuContainer container = new MyMenuContainer(activity);
		// The listener records the value of each filter it receives, in order.
		container.setupMenu(new TextView(activity), items, (button, filters) -> {
			for (AppUtils.FilterOption f : filters)
				picked.add(f.value);
		});
		activity.setContentView(container);
		MyMenu.MenuButton button = container.menu.buttons.get(0);
		button.performClick();
		ViewGroup row = (ViewGroup) ((ViewGroup) button.popup.getContentView()).getChildAt(0);
		// Both options are tapped before any idle, while the popup is still open. Idling 200 ms
		// then lets the popup close.
		row.getChildAt(0).performClick();
		row.getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		// Both taps reach the listener in order, the button shows the last value, and the popup
		// reference is cleared once it closes.
		assertEquals("[24小时, 本周]", picked.toString());
		assertEquals("本周", button.getText().toString());
		assertNull(button.popup);
	}

	@Test
	public void tabHostShowsItsTabsAndATapTurnsThePageAndTellsItsListenerOnce() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final ArrayList<String> selected = new ArrayList<String>();
		MyTabHost.TabSelectListener listener = new MyTabHost.TabSelectListener() {
			@Override
			public void onTabSelected(View view, int index, boolean firstTime) {
				selected.add(index + ":" + firstTime);
			}
		};
		MyTabHost.TabBuilder tabs = new MyTabHost.TabBuilder();
		tabs.addTab(false, "武器", new TextView(activity), listener);
		tabs.addTab(false, "角色", new TextView(activity), listener);
		MyTabHost host = new MyTabHost(activity);
		activity.setContentView(host);
		// Selecting index 0 at setup already calls the listener, as "0:true".
		host.setTabs(tabs, 0);

		assertEquals("角色", host.tabItems[1].getText().toString());
		host.tabItems[1].performClick();
		host.tabItems[0].performClick();
		host.tabItems[1].performClick();
		assertEquals(1, host.viewPager.getCurrentItem());
		assertTrue(host.tabItems[1].isSelected());
		// The three taps add "1:true", "0:false" and "1:false", so firstTime is true only the
		// first time each index is selected.
		assertEquals("[0:true, 1:true, 0:false, 1:false]", selected.toString());
	}

	@Test
	public void pullingAListDownFromItsTopAsksItsRefreshListener() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Rows are bare TextViews and item clicks do nothing; the test checks only the refresh
		// count.
		MyListView list = new MyListView(activity) {
			@Override
			public View getItemView(int position, View convertView, LayoutInflater inflater) {
				return new TextView(getContext());
			}

			@Override
			public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		};
		final int[] refreshes = { 0 };
		list.setRefreshCallback(new MyListView.RefreshListener() {
			@Override
			public void onRefresh() {
				refreshes[0]++;
			}
		});
		activity.setContentView(list);
		long t = SystemClock.uptimeMillis();
		// Moves are scaled by density, so the pull is 40 dp and then 100 dp below the touch at y
		// 10, whatever the screen.
		float dp = activity.getResources().getDisplayMetrics().density;
		for (float[] e : new float[][] { { MotionEvent.ACTION_DOWN, 0 }, { MotionEvent.ACTION_MOVE, 40 },
				{ MotionEvent.ACTION_MOVE, 100 }, { MotionEvent.ACTION_UP, 100 } }) {
			// Every event shares one time and x = 50, and only y changes. The second value in each
			// pair is the offset in dp from the start.
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 50, 10 + e[1] * dp, 0));
		}
		// A single pull must call onRefresh exactly once, not once per move.
		assertEquals(1, refreshes[0]);
	}
}
