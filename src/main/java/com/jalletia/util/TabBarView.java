/*
 * Shows a bar of tab buttons in a FlowRadioGroup plus one content view. The content sits below the
 * bar, or above it when the view is vertical, and is built from the tab's TabContentProvider
 * whenever the tab is shown. TabList collects TabItems, skipping ones flagged
 * ignoreIfUmengShielded while UmengConfig.isRestricted() is true. setTabData makes one button per
 * item, tagged with its list index. TabCheckedListener reads that tag back and calls showTab,
 * which swaps out the previous content view.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.jalletia.chat.CommentRowBuilder;
import com.jalletia.umeng.UmengConfig;

import java.util.ArrayList;

public class TabBarView extends LinearLayout{
	public static interface TabContentProvider{
		View getView();
	}
	public static class TabItem{
		String title;
		int index;
		boolean scrollable=false;
		TabContentProvider contentProvider;
		public TabItem(String title,TabContentProvider contentProvider){
			this.title=title;
			this.contentProvider=contentProvider;
		}
	}
	public static class TabList{
		ArrayList<TabItem> items=new ArrayList<TabBarView.TabItem>();
		
		/**
		 * Returns null for a flagged item while restricted; addItem and addScrollableItem then
		 * skip it, so indices count only kept items.
		 */
		protected TabItem createItem(boolean ignoreIfUmengShielded,String title,boolean scrollable,TabContentProvider contentProvider) {
			TabItem tabItem=null;
			if(!ignoreIfUmengShielded||!UmengConfig.isRestricted()){
				tabItem=new TabItem(title, contentProvider);
				tabItem.scrollable=scrollable;
			}
			return tabItem;
		}
		public void addItem(boolean ignoreIfUmengShielded,String title,TabContentProvider contentProvider){
			TabItem tabItem=createItem(ignoreIfUmengShielded, title, false, contentProvider);
			if(tabItem!=null){
				items.add(tabItem);
			}
		}
		public void addScrollableItem(boolean ignoreIfUmengShielded,String title,TabContentProvider contentProvider){
			TabItem tabItem=createItem(ignoreIfUmengShielded, title, true, contentProvider);
			if(tabItem!=null){
				items.add(tabItem);
			}
		}
	}
	/**
	 * Resolved once when the class loads and shared by every instance.
	 */
	static final int barHeight=AppUtils.getDimen(R.dimen.dp35);
	
	View currentView=null;
	private FlowRadioGroup radioGroup;
	TabList tabData;
	int textColorRes=R.drawable.s_tab_bar_font_color;
	
	/**
	 * Height 0 with weight 1 makes the content fill whatever the bar leaves.
	 */
	LinearLayout.LayoutParams contentParams=new LinearLayout.LayoutParams(
			LayoutParams.MATCH_PARENT, 0, 1);
	boolean vertical=false;
	
	/**
	 * isVertical only picks where content goes; the layout itself is always vertical.
	 */
	public TabBarView(Context context,boolean isVertical) {
		super(context);
		vertical = isVertical;
		this.setOrientation(VERTICAL);
		
		radioGroup=(FlowRadioGroup)AppUtils.inflate(R.layout.tab_bar_view);
		addView(radioGroup,LayoutParams.MATCH_PARENT,barHeight);
	}
	
	/**
	 * textColorRes is read when buttons are created, so call this before setTabData; existing
	 * buttons keep their old colors.
	 */
	public void applyPageHeadStyle(){
		radioGroup.setBackgroundResource(R.drawable.page_head);
		textColorRes=R.drawable.s_page_head_tab_bar_font_color;
		AppUtils.setViewSize(radioGroup, LayoutParams.MATCH_PARENT, AppUtils.getDimen(R.dimen.dp40));
	}

	private MyRadioButton createTabButton(String title, int tabIndex) {
		MyRadioButton tabButton=MyRadioButton.inflate();
		tabButton.setText(title);
		// TabCheckedListener reads this Integer tag to find the tab index.
		tabButton.setTag(tabIndex);
		tabButton.setTextColor(AppUtils.getColorStateList(textColorRes));
		tabButton.setBackgroundResource(R.drawable.s_tab_bar_btn);
		return tabButton;
	}

	/**
	 * Needs at least one item; an empty list makes buttons[0] throw
	 * ArrayIndexOutOfBoundsException. Indices are reassigned by position on each call.
	 */
	public void setTabData(TabList tabData) {
		this.tabData=tabData;
		final int tabCount=this.tabData.items.size();
		final MyRadioButton buttons[]=new MyRadioButton[tabCount];
		for(int ind=0;ind<tabCount;ind++){
			TabItem tabItem=this.tabData.items.get(ind);
			tabItem.index=ind;
			buttons[ind]=createTabButton(tabItem.title, tabItem.index);
		}
		radioGroup.setButtons(buttons, 0);
		radioGroup.setColumnCount(buttons.length);
		radioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
		// The first button's tag is always 0, so the first tab is shown directly.
		final int selectedTab=(Integer)buttons[0].getTag();
		showTab(selectedTab);
	}

	/**
	 * getView runs on every switch, and scrollable tabs get a fresh fillViewport ScrollView each
	 * time. The index must be within tabData.items.
	 */
	void showTab(int index){
		if(currentView!=null){
			removeView(currentView);
			currentView=null;
		}
		TabItem item=tabData.items.get(index);
		currentView=item.contentProvider.getView();
		if(item.scrollable){
			ScrollView sv=new ScrollView(getContext());
			sv.setFillViewport(true);
			sv.addView(currentView);
			currentView=sv;
		}
		// The bar is child 0, so index 1 places content below it and index 0 above it.
		addView(currentView,getContentIndex(),contentParams);
	}
	
	/**
	 * 内容视图的插入位置：0 放在标签栏之前，1 放在标签栏之后
	 */
	int getContentIndex() {
		return vertical?0:1;
	}

	public void setGroupEnabled(boolean enabled) {
		AppUtils.setViewEnabled(radioGroup,enabled);
	}

	public FlowRadioGroup getRadioGroup() {
		return radioGroup;
	}
	
	/**
	 * Delegates to CommentRowBuilder with this view as the parent.
	 */
	public void addCommentRow(String name, String cacheKey){
		CommentRowBuilder.addCommentRow(this, name, cacheKey);
	}
}
