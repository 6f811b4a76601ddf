/*
 * Lays out a game data page: an auto-scrolling picture bar, half as tall as the screen is wide,
 * above a three-column board of image and text items. Subclasses fill the picture list in
 * onPicsLoaded, react to picks in onPicSelected and fill the board list in setupContentView.
 * setupContentView runs during onCreate, before the board gets its items.
 */
package com.jalletia.game_about;

import android.os.Bundle;
import android.view.ViewGroup;

import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.activity.ActivityHelper.ImageTextList;
import com.jalletia.auto_scroll_vp.AutoScrollPicBar;
import com.jalletia.auto_scroll_vp.AutoScrollPicBar.PicItem;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.topic.website.MFTopicContentActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.SudokuView;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

public abstract class MyGameDataActivity extends MyMainSubActvity{

	public abstract void onPicsLoaded(ArrayList<PicItem> items);
	public abstract void onPicSelected(PicItem item);
	public abstract void setupContentView(ImageTextList list);
	
	AutoScrollPicBar picBar;
	
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		picBar = new GameDataPicBar(this, this);
		// The content string is ignored by GameDataPicBar.parseItems, so the pictures come from
		// onPicsLoaded.
		picBar.loadData("");
		MyLinearLayout layout = new MyLinearLayout(this);
		this.setContentView(layout);
		int w = AppUtils.getScreenWidth();
		// Height is half the screen width, e.g. 540 px on a 1080 px wide screen.
		layout.addView(picBar, ViewGroup.LayoutParams.MATCH_PARENT,w / 2);
		SudokuView.Board board = new SudokuView.Board(this);
		layout.addView(board);
		ImageTextList imageText = new ImageTextList();
		setupContentView(imageText);
		board.setItems(imageText, 3);
	}

	public static void parsePicList(String url,ArrayList<PicItem> items) {
		HtmlParser parser = new HtmlParser(url,true);
		for(Element photo : parser.parse().select("div[id=slideBox] > ul[id=show_pic] > li")) {
			PicItem pic = new PicItem();
			Element aLink = photo.select("a").first();
			pic.link = aLink.attr("href");
			// Only slides whose link matchesPageUrl accepts for this url are kept.
			if(MFTopicContentActivity.matchesPageUrl(url, pic.link)) {
				pic.title = aLink.attr("title");
				pic.imageUrl = TopicListAdapter.extractImageSrc(photo);
				items.add(pic);
			}
		}
	}
	
}
