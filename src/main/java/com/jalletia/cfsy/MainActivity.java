/*
 * Builds the five bottom tabs in onCreate (discover, guides, videos, gift packets and community).
 * It then registers a receiver that calls AdInstallListener when the watched package is installed.
 * buildAdPacketList is shared with GameDataTypeActivity, which passes the same list to the packet
 * screen from its banner.
 */
package com.jalletia.cfsy;

import android.os.Bundle;

import com.jalletia.activity.TabBarView;
import com.jalletia.activity.MyMainTabActivity;
import com.jalletia.community.MyCommunityFeedListLoader;
import com.jalletia.community.MyCommunityMainSubActivity;
import com.jalletia.download_manager.ApplicationsIntentReceiver;
import com.jalletia.game_about.AdPacketMainActivity;
import com.jalletia.util.AppUtils;

import java.util.ArrayList;

/**
 * Main tab screen; a tab added with true is left out while the online config restricts the app.
 */
public class MainActivity extends MyMainTabActivity
{
	/**
	 * Assigned on the last line of onCreate and read by onDestroy.
	 */
	private ApplicationsIntentReceiver appInstallReceiver;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		TabBarView.TabList tbl = new TabBarView.TabList();
		tbl.addTab(false, "发现", R.drawable.tab_bar_find_selector, GameDataTypeActivity.class, null);
		tbl.addTab(false, "攻略", R.drawable.tab_bar_guide_selector, TopicTypeActivity.class, null);
		tbl.addTab(true, "视频", R.drawable.tab_bar_video_selector, VideoTypeActivity.class, null);
		// The same name is used as the tab title and passed to buildArgs, so the two always match.
		final String packetName = AdPacketMainActivity.getPacketName("礼包");
		tbl.addTab(true, packetName, R.drawable.tab_bar_packet_selector, AdPacketMainActivity.class, AdPacketMainActivity.buildArgs(packetName, buildAdPacketList()));
		final Bundle communityArgs = MyCommunityMainSubActivity.createArguments("玩友圈", MyCommunityFeedListLoader.FeedFindType.FETCH,"cfsyzs");
		// The button key is the game name from resources plus two fixed suffixes; a game name G
		// gives "G助手_shuiqu".
		MyCommunityMainSubActivity.putButtonExtras(communityArgs, "水区", AppUtils.getString(R.string.game_name)+"助手"+"_shuiqu", null, null);
		tbl.addTab(false, "玩友圈", R.drawable.tab_bar_community_selector, MyCommunityMainSubActivity.class, communityArgs);
		// setupTabs receives the list only after all five tabs have been added.
		setupTabs(tbl);
		// Watches installs of "com.gamegifts"; it is created after the tabs are set up and
		// unregistered in onDestroy().
		appInstallReceiver = new ApplicationsIntentReceiver(this, "com.gamegifts", new AdInstallListener(this));
	}
	@Override
	protected void onDestroy() {
		// Unregister at every destroy, a recreation included, so the receiver does not outlive the activity.
		appInstallReceiver.unregister();
		super.onDestroy();
	}

	/**
	 * Each call returns a new list of three entries in the order they are added. Each description
	 * separates its numbered steps with \n.
	 */
	public static ArrayList<AdPacketMainActivity.PacketInfo> buildAdPacketList() {
		final ArrayList<AdPacketMainActivity.PacketInfo> pis = new ArrayList<AdPacketMainActivity.PacketInfo>();
		pis.add(new AdPacketMainActivity.PacketInfo("", "火线福利","1，关注游戏官方微信号，可以进行游戏帐号绑定和每日签到领奖品，领取当前礼包任务\n2，点击复制官方微信号，到微信搜索并关注即可","穿越火线官方FPS手游"));
		pis.add(new AdPacketMainActivity.PacketInfo("", "第三方礼包查询和领取","1，点击复制《手游礼包大全》微信号，到微信搜索并关注\n2，回复该微信号“穿越火线”后即可查询和领取当前礼包\n3，礼包数量有限","libaofabu"));
		pis.add(new AdPacketMainActivity.PacketInfo("", "CDKey礼包兑换方法","1，点击复制兑换网址并在浏览器打开网址\n2，或是直接到《王者荣耀》官方微信号点击礼包兑换即可","http://cfm.qq.com/cp/a20151125king/index.htm"));
		return pis;
	}
}
