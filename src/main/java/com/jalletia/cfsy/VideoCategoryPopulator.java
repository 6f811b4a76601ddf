/*
 * Fills a tab's icon-text list with a fixed roster of video sources the first time the tab is
 * touched. Each item pairs a title and a shared icon with a data string that is either a playlist
 * URL or a plain search phrase. The click handler in VideoTypeListView tells the two kinds apart
 * by an "http" prefix and opens them on different screens, so entries of both kinds can be mixed
 * freely in this list.
 */
package com.jalletia.cfsy;

import android.view.View;

import com.jalletia.util.IconTextListView;
import com.jalletia.util.MyTabHost;

import java.util.ArrayList;

class VideoCategoryPopulator implements MyTabHost.TabSelectListener {

    final VideoTypeActivity activity;

    VideoCategoryPopulator(VideoTypeActivity videoTypeActivity) {
        activity = videoTypeActivity;
    }

    @Override
    public void onTabSelected(View contentView, int index, boolean isFirstTouch) {
        // The cast runs on every selection, not just the first, so a wrong content view type fails
        // on any touch.
        IconTextListView iconTextListView = (IconTextListView) contentView;
        if (isFirstTouch) {
            ArrayList<IconTextListView.Item> listItems = new ArrayList<IconTextListView.Item>();
            listItems.add(new IconTextListView.Item("主播甲", R.drawable.login, "http://www.youku.com/playlist_show/id_26394210.html"));
            // Entries without a URL carry a search phrase instead of a playlist link.
            listItems.add(new IconTextListView.Item("主播乙",R.drawable.login,"CF手游 主播乙"));
            listItems.add(new IconTextListView.Item("主播丙", R.drawable.login, "http://www.youku.com/playlist_show/id_26174465.html"));
            listItems.add(new IconTextListView.Item("主播丁", R.drawable.login, "http://www.youku.com/playlist_show/id_26431233.html"));
            listItems.add(new IconTextListView.Item("主播戊", R.drawable.login,  "http://www.youku.com/playlist_show/id_26092602.html"));
            listItems.add(new IconTextListView.Item("主播己",R.drawable.login,"CF手游 主播己"));
            listItems.add(new IconTextListView.Item("主播庚",R.drawable.login,"CF手游 主播庚"));
            listItems.add(new IconTextListView.Item("主播辛", R.drawable.login,  "http://www.youku.com/playlist_show/id_26330558.html"));
            listItems.add(new IconTextListView.Item("主播壬", R.drawable.login, "http://www.youku.com/playlist_show/id_26098994.html"));
            listItems.add(new IconTextListView.Item("主播癸", R.drawable.login, "http://www.youku.com/playlist_show/id_26250637.html"));
            listItems.add(new IconTextListView.Item("主播子", R.drawable.login, "http://www.youku.com/playlist_show/id_26176268.html"));
            // The eleven items are handed over as one list, in this order.
            iconTextListView.setItems(listItems);
        }
    }

}
