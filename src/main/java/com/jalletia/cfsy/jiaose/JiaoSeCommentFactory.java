/*
 * Builds a tab of video search results for one item. Each getView call makes a new loader,
 * searches for the game name joined to the item's name, and starts loading.
 */
package com.jalletia.cfsy.jiaose;

import android.view.View;

import com.jalletia.cfsy.jiaose.JiaoSeDetailView.JiaoSeItem;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;
import com.jalletia.util.TabBarView;
import com.jalletia.video_topic.SKVideoTopicListActivity;

class JiaoSeCommentFactory implements TabBarView.TabContentProvider {
	final JiaoSeViewPager pager;
	private final JiaoSeItem item;

	JiaoSeCommentFactory(JiaoSeViewPager jiaoSeViewPager, JiaoSeItem item) {
		pager = jiaoSeViewPager;
		this.item = item;
	}

	@Override
	public View getView() {
		SKVideoTopicListActivity.SearchResultLoader adapter = new SKVideoTopicListActivity.SearchResultLoader(pager.getContext());
		// The two terms are joined by a full-width space (U+3000), not an ASCII space.
		String url = SKVideoTopicListActivity.SearchResultLoader.buildSearchUrl(AppUtils.getString(R.string.game_name)
				+ "　" + item.name);
		adapter.reload(url);
		return adapter;
	}
}
