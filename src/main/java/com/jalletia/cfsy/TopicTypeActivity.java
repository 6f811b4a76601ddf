/*
 * Guide screen: onCreate builds a six-tab TabBarView whose content providers call back into this
 * activity for nested MyTabHost views, then adds a search header. In each nested host, a loader
 * view is paired with a listener that starts its loading on the tab's first selection. gameName is
 * read by the listeners of the keyword-search tabs.
 */
package com.jalletia.cfsy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.cfsy.parser.PagedListParser;
import com.jalletia.topic.TopicSearchActivity;
import com.jalletia.topic.website.RWTTopicGridActivity;
import com.jalletia.topic.website.RWTTopicSearchGridActivity;
import com.jalletia.topic.website.SSJJTopicGridActivity;
import com.jalletia.topic.website.YXBTopicSearchActivity;
import com.jalletia.topic.website.YXGTopicGridActivity;
import com.jalletia.topic.website.YXGTopicListActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyTabHost;
import com.jalletia.util.TabBarView;

public class TopicTypeActivity extends MyMainSubActvity {
    /**
     * Read from resources once per instance; it is package-private so that tab listeners can use
     * it as a search keyword.
     */
    String gameName = AppUtils.getString(R.string.game_name);
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final TabBarView.TabList tbl = new TabBarView.TabList();
		tbl.addItem(false, "心得", new LatestTabFactory(this));
		tbl.addItem(false, "模式", new StrategyTabFactory(this));
		tbl.addItem(false, "通关", new ClearanceTabFactory(this));
		tbl.addItem(false, "资讯", new NewsTabFactory(this));
		tbl.addItem(false, "周边", new SurroundingsTabFactory(this));
		tbl.addItem(false, "收藏", new SavedTopicListFactory(this));
		final TabBarView tabs = new TabBarView(this, false);
		tabs.applyPageHeadStyle();
		tabs.setTabData(tbl);
		// setContentView runs before the search header is added. The header goes into the
		// TabBarView itself, at full width and with its own height.
		setContentView(tabs);
		View headSearchView = TopicSearchActivity.createSearchView(this, "攻略搜索","http://cfm.appgame.com",RWTTopicSearchGridActivity.class);
		tabs.addView(headSearchView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setTitleBarVisible(true);
	}

	/**
	 * Each call builds a new host. Several tabs share a view type, but each tab gets its own
	 * instance, and its listener decides which page that instance loads.
	 */
	View createMainTabHost() {
		final MyTabHost.TabBuilder tabData = new MyTabHost.TabBuilder();
		tabData.addTab(false, "最新", new RWTTopicGridActivity.RWTGridAdapter(this), new TopicTabGongLueListener(this));
		tabData.addTab(false, "综合", new YXGTopicListActivity.YXGTopicListLoader(this), new TopicTabJingYanListener(this));
		tabData.addTab(false, "玩法", new RWTTopicGridActivity.RWTGridAdapter(this), new TopicTabWanFaListener(this));
		tabData.addTab(false, "地图", new SSJJTopicGridActivity.SSJJGridAdapter(this), new MapTabSelectListener(this));
		tabData.addTab(false, "BUG", new PagedListParser(this), new BugTabSelectListener(this));
		tabData.addTab(false, "新手", new RWTTopicGridActivity.RWTGridAdapter(this), new NewbieTabSelectListener(this));
		final MyTabHost t = new MyTabHost(this);
		t.applyDefaultTheme();
		t.setTabs(tabData, 0);
		return t;
	}

	/**
	 * Two keyword-search tabs; their listeners set the game name and a fixed second keyword on
	 * each one.
	 */
	View createCourageTabHost() {
		final MyTabHost.TabBuilder tabData = new MyTabHost.TabBuilder();
		tabData.addTab(false, "勇气赛道", new YXBTopicSearchActivity.YXBTopicSearchLoader(this), new CourageRaceTabSelectListener(this));
		tabData.addTab(false, "勇气大陆", new YXBTopicSearchActivity.YXBTopicSearchLoader(this), new CourageContinentTabSelectListener(this));
		final MyTabHost t = new MyTabHost(this);
		t.applyDefaultTheme();
		t.setTabs(tabData, 0);
		return t;
	}

	/**
	 * Each guide tab gets its own grid loader and a UrlTabSelectListener that holds the page to
	 * load on the first selection.
	 */
	private void addGuideTab(MyTabHost.TabBuilder tabData, String tabName, final String indexUrl) {
		tabData.addTab(false, tabName, new YXGTopicGridActivity.YXGTopicGridLoader(this), new UrlTabSelectListener(this, indexUrl));
	}

	/**
	 * Seven mode tabs in the order they are added, each bound to its own index page through
	 * addGuideTab.
	 */
	View createGuideTabHost() {
		final MyTabHost.TabBuilder tabData = new MyTabHost.TabBuilder();
		addGuideTab(tabData, "挑战", "http://www.gamedog.cn/cyhx/tiaozhan.html");
		addGuideTab(tabData, "团队", "http://www.gamedog.cn/cyhx/tuandui.html");
		addGuideTab(tabData, "个人", "http://www.gamedog.cn/cyhx/geren.html");
		addGuideTab(tabData, "爆破", "http://www.gamedog.cn/cyhx/baopo.html");
		addGuideTab(tabData, "阵地", "http://www.gamedog.cn/cyhx/zhendi.html");
		addGuideTab(tabData, "生化", "http://www.gamedog.cn/cyhx/shenghua.html");
		addGuideTab(tabData, "藏猫猫", "http://www.gamedog.cn/cyhx/changmaomao.html");
		final MyTabHost t = new MyTabHost(this);
		t.applyDefaultTheme();
		t.setTabs(tabData, 0);
		return t;
	}
}
