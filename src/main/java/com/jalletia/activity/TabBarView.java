/*
 * Vertical layout holding a radio-button tab bar and the window of the selected tab's activity,
 * which is run inside the host ActivityGroup. setTabList numbers the tabs, builds their buttons
 * and opens the first tab. Each later check change reaches selectTab through TabCheckedListener,
 * which reads the index back from the button tag. An optional banner ad is inserted later by
 * AdLoadRunnable.
 */
package com.jalletia.activity;

import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.jalletia.advertise.InterstitialAdHelper;
import com.jalletia.umeng.UmengConfig;
import com.jalletia.util.AppUtils;
import com.jalletia.util.FlowRadioGroup;
import com.jalletia.util.MyRadioButton;
import com.jalletia.util.R;

import java.util.ArrayList;

public class TabBarView extends LinearLayout {

	TabList tabList;
	View currentView = null;
	InterstitialAdHelper.GdtBannerAd adView = null;
	/**
	 * Height 0 with weight 1 lets the tab content take all space the bar and ad leave.
	 */
	LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
			LayoutParams.MATCH_PARENT, 0, 1);
	boolean adOnTop;
	private FlowRadioGroup mTabGroup;

	/**
	 * The constructor casts the context, so a TabBarView must be created with an ActivityGroup.
	 */
	ActivityGroup activityGroup;

	public static class TabItem {
		String title;
		/**
		 * index is assigned by setTabList from the list position. An iconRes of -1 means no icon
		 * was given.
		 */
		int index, iconRes = -1;
		Class<?> targetClass;

		Bundle extras;

		public TabItem(String title, int iconRes, Class<?> targetClass,
				Bundle extras) {
			super();
			this.title = title;
			this.iconRes = iconRes;
			this.targetClass = targetClass;
			this.extras = extras;
		}

		public TabItem(String title, Class<?> targetClass, Bundle extras) {
			this(title, -1, targetClass, extras);
		}

		public TabItem(String title, Class<?> targetClass) {
			this(title, -1, targetClass, null);
		}

	}

	/**
	 * 添加指定的activity窗口为一个tab，参数为tab和显示内容
	 * 
	 */
	public static class TabList {
		/**
		 * overrideTitle, when set, replaces every tab's own title in the title passed to its
		 * activity.
		 */
		ArrayList<TabItem> items = new ArrayList<TabItem>();
		String overrideTitle = null;

		public void addTab(boolean check, String title, int iconRes,
				Class<?> targetClass, Bundle extras) {
			// Restricted tabs are skipped here, and indices are assigned only later in setTabList,
			// so the remaining tabs stay numbered without gaps.
			if (check && UmengConfig.isRestricted()) {
				return;
			}
			TabItem item = new TabItem(title, iconRes, targetClass, extras);
			items.add(item);
		}

		public void addTab(boolean check, String title, Class<?> targetClass,
				Bundle extras) {
			addTab(check, title, -1, targetClass, extras);
		}

		public void addTab(boolean check, String title, Class<?> targetClass) {
			addTab(check, title, -1, targetClass, null);
		}

		public void setTitle(String title) {
			overrideTitle = title;
		}

	}

	public TabBarView(Context context, boolean adOnTop) {
		super(context);
		this.adOnTop = adOnTop;
		activityGroup = (ActivityGroup) context;

		setOrientation(LinearLayout.VERTICAL);
		mTabGroup = (FlowRadioGroup) AppUtils.inflate(R.layout.tab_bar_view);
		// Added at the end of the child list with full width and the tab height.
		addView(mTabGroup, -1, getTabHeight());
	}

	protected int getTabHeight() {
		return AppUtils.getDimen(R.dimen.dp35);
	}

	public void setBarBackground(int res) {
		mTabGroup.setBackgroundResource(res);
	}

	/**
	 * Waits 50 ms before creating the ad.
	 */
	public void loadAdDelayed() {
		AppUtils.postDelayed(new AdLoadRunnable(this), 50);
	}

	public void refreshAdView() {
		if (adView != null) {
			adView.refresh();
		}
	}

	protected MyRadioButton createTabButton(TabItem t) {
		MyRadioButton button = MyRadioButton.inflate();
		button.setText(t.title);
		// The tag holds the tab index that TabCheckedListener reads back.
		button.setTag(t.index);
		button.setTextColor(AppUtils.getColorStateList(R.drawable.s_tab_bar_font_color));
		button.setBackgroundResource(R.drawable.s_tab_bar_btn);
		return button;
	}

	/**
	 * The list must hold at least one tab, because the first button is opened at once.
	 */
	public void setTabList(TabList tab) {
		tabList = tab;
		int n = tabList.items.size();
		MyRadioButton[] radioButtons = new MyRadioButton[n];
		for (int i = 0; i < n; i++) {
			TabItem item = tabList.items.get(i);
			item.index = i;
			radioButtons[i] = createTabButton(item);
		}
		mTabGroup.setButtons(radioButtons, 0);
		mTabGroup.setColumnCount(radioButtons.length);
		mTabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
		selectTab((Integer) radioButtons[0].getTag());
	}

	/**
	 * Removes the previous tab's window before starting the new one, so only one content view is
	 * ever attached.
	 */
	final void selectTab(int tab) {
		if (currentView != null) {
			removeView(currentView);
			currentView = null;
		}
		TabItem item = tabList.items.get(tab);
		String title = tabList.overrideTitle == null ? item.title
				: tabList.overrideTitle;
		Intent it = new Intent(activityGroup, item.targetClass);
		it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Bundle extras = new Bundle();
		if (item.extras != null) {
			extras.putAll(item.extras);
		}
		// Title extras are added after the item's own extras, so the title wins on any shared key.
		extras.putAll(MyPageActivity.createBundle(title));
		it.putExtras(extras);
		// Every tab is started under the same id.
		Window w = activityGroup.getLocalActivityManager().startActivity(
				"subActivity", it);
		currentView = w.getDecorView();
		// The content goes at index 0, above the bar, when adOnTop is set, and at index 1, below
		// the bar, otherwise.
		addView(currentView, getAdIndex(), contentParams);
	}

	int getAdIndex() {
		return adOnTop ? 0 : 1;
	}

	public void setTabBarEnabled(boolean enable) {
		AppUtils.setViewEnabled(mTabGroup, enable);
	}
}
