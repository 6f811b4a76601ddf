/*
 * Discover screen that fills the shared game-data page with a banner and an icon grid. A banner
 * item whose link is "ad" opens the packet screen with MainActivity's packet list; any other item
 * opens as a content page. Once the banners have loaded, a packet banner is inserted in second
 * place. The grid links to the weapon, role, talent, partner-search, item and CDK screens, plus a
 * latest-version download list when that feature is enabled.
 */
package com.jalletia.cfsy;

import android.os.Bundle;

import com.jalletia.activity.ActivityHelper;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.auto_scroll_vp.AutoScrollPicBar;
import com.jalletia.cfsy.jiaose.JiaoSeTypeActivity;
import com.jalletia.cfsy.talent.TalentTypeActivity;
import com.jalletia.cfsy.tool.ToolTypeActivity;
import com.jalletia.cfsy.weapon.WeaponTypeActivity;
import com.jalletia.diy.SeekPartnerListActivity;
import com.jalletia.diy.SeekPartnerListLoadder;
import com.jalletia.game_about.AdPacketActivity;
import com.jalletia.game_about.AdPacketMainActivity;
import com.jalletia.game_about.MyGameDataActivity;
import com.jalletia.topic.LocalTopicNormalContentActivity;
import com.jalletia.topic.website.MFTopicContentActivity;
import com.jalletia.util.AppDownloadList;
import com.jalletia.util.AppDownloadListActivity;
import com.jalletia.util.AppMainInfoView;
import com.jalletia.util.AppUtils;

import java.util.ArrayList;

public class GameDataTypeActivity extends MyGameDataActivity {
    

	@Override
	public void onPicSelected(AutoScrollPicBar.PicItem item) {
		// equals is called on link, so every banner item needs a non-null link; the literal "ad"
		// marks the packet banner.
		if(item.link.equals("ad")){
			AppUtils.startActivity(this,AdPacketActivity.class,AdPacketMainActivity.buildArgs("",MainActivity.buildAdPacketList()));
		}else
			MFTopicContentActivity.launch(this, item.title, item.link,MFTopicContentActivity.class);
	}

	@Override
	public void onPicsLoaded(ArrayList<AutoScrollPicBar.PicItem> picList) {
		// This runs before the insert below, so only the loaded items go through parsePicList with
		// the site root.
		parsePicList("http://cfm.mofang.com",picList);
		// Inserting at index 1 needs at least one item, so an empty list stays empty. For example,
		// banners [A, B] become [A, packet, B], and nothing is added when getPacketPicInfo returns
		// null.
		if(picList.size()!=0){
			AutoScrollPicBar.PicItem packetPic = AdPacketMainActivity.getPacketPicInfo();
			if(packetPic!=null)picList.add(1, packetPic);
		}
	}

    @Override
    public void setupContentView(ActivityHelper.ImageTextList itl) {
        itl.addItem("武器库", R.drawable.wuqi,  WeaponTypeActivity.class, null);
        itl.addItem("角色", R.drawable.jiaose, JiaoSeTypeActivity.class, null);
        itl.addItem("天赋",R.drawable.tianfu, TalentTypeActivity.class, null);
        
        
        // The "seekpartner" key identifies the list; the game ID line can be copied, must be filled
        // in and only accepts numbers.
        SeekPartnerListActivity.ListConfig listBuilder = new SeekPartnerListActivity.ListConfig("seekpartner");
        listBuilder.lines.addTypedLine("游戏ID",true,true, SeekPartnerListLoadder.SeekPartnerLineAttr.SeekPartnerLineType.NUM);
        listBuilder.lines.addLine("区服",true);
        listBuilder.lines.addLine("上线时间",false);
        listBuilder.lines.addLine("我想说",false);
        listBuilder.title="玩家资料创建";
        listBuilder.extraConfig=null;
        final Bundle seekPartnerList = SeekPartnerListActivity.buildArgs("找战友",listBuilder);

        itl.addItem("找战友",R.drawable.zhanyou, SeekPartnerListActivity.class, seekPartnerList);
        
        itl.addItem("道具", R.drawable.daoju, ToolTypeActivity.class, null);
        itl.addItem("CDK兑换", R.drawable.cdkduihuan, LocalTopicNormalContentActivity.class, LocalTopicNormalContentActivity.buildArgs("cdkey", "CDK兑换", false));
        
        // The download entry is added only when AppDownloadBuilder reports the feature as enabled,
        // so the grid ends up with six or seven items.
        if(AppDownloadList.AppDownloadBuilder.isEnabled()){
	        final Bundle downloadArgs = MyPageActivity.createBundle(AppUtils.getString(R.string.game_name)+"最新版本");
			// The builder is stored under a key string taken from resources; putSerializable
			// requires its type to be Serializable.
			downloadArgs.putSerializable(AppUtils.getString(R.string.activity_data), buildAppDownloadList());
			itl.addItem("最新版本", R.drawable.banben, AppDownloadListActivity.class, downloadArgs);
        }
    }

	/**
	 * Builds the download list under the app name: first one custom entry with its own name,
	 * package link and icon link, then two store-detail sources, in that order.
	 */
	public static AppDownloadList.AppDownloadBuilder buildAppDownloadList() {
		final AppDownloadList.AppDownloadBuilder adb = new AppDownloadList.AppDownloadBuilder(AppUtils.getString(R.string.app_name));
		final AppMainInfoView.AppInfoBuilder custom = new AppMainInfoView.AppInfoBuilder();
		custom.name = "体验服";
		custom.downloadUrl = "http://dlied5.myapp.com/myapp/1104512706/cfalpha/10000144_cf-v34-v1_0_22-0-150-2016-01-13-23-00_p.apk";
		custom.iconUrl = "http://pp.myapp.com/ma_icon/0/icon_12165022_1451510915/96";
		adb.addCustomSource(AppDownloadList.AppDownloadData.SourceType.OTHER, custom);
		adb.addSource(AppDownloadList.AppDownloadData.SourceType.YINGYONGBAO, "http://android.myapp.com/myapp/detail.htm?apkName=com.tencent.tmgp.cf");
		adb.addSource(AppDownloadList.AppDownloadData.SourceType.XIAOMI, "http://app.mi.com/detail/121542?ref=search");
		return adb;
	}
}
