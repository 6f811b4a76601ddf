/*
 * Supplies a weapon page's video tab. getView builds a search-result loader in the pager's
 * context, reloads it with a search URL for the weapon, and returns the loader itself as the tab's
 * view.
 */
package com.jalletia.cfsy.weapon;

import android.view.View;

import com.jalletia.cfsy.weapon.WeaponDetailView.WeaponInfo;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;
import com.jalletia.util.TabBarView;
import com.jalletia.video_topic.SKVideoTopicListActivity;

class WeaponCommentPageFactory implements TabBarView.TabContentProvider{

	final WeaponViewPager pager;
	private final WeaponInfo info;
	
	WeaponCommentPageFactory(WeaponViewPager pager, WeaponInfo info){
		this.pager = pager;
		this.info = info;
	}
	
	@Override
	public View getView() {
		SKVideoTopicListActivity.SearchResultLoader loader = new SKVideoTopicListActivity.SearchResultLoader(pager.getContext());
		// The search term is the game-name string resource and the weapon name, joined by a
		// full-width space (U+3000).
		String searchUrl = SKVideoTopicListActivity.SearchResultLoader.buildSearchUrl(
				AppUtils.getString(R.string.game_name) + "　" + info.name);
		loader.reload(searchUrl);
		return loader;
	}

}
