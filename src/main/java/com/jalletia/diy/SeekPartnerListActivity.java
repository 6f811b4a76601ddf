/*
 * Find-partner list screen. onCreate reads a ListConfig from the extras, builds the card list
 * loader under config.key, and adds refresh and create buttons. When the config has server groups,
 * the list key gains the chosen group and server, so each server keeps its own cards. The choice
 * comes from saved preferences or from a popup picker posted to the loader's queue. Cards returned
 * from the create page under REQUEST_CREATE are published to the list with the current poster.
 */
package com.jalletia.diy;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.community.ReplyPoster;
import com.jalletia.umeng.UMCmtListLoadder;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;
import com.jalletia.util.SpUtil;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.impl.CommunityFactory;

import java.io.Serializable;

/**
 * 找战友：一个键上的玩家卡片列表。列表头的“创建”在弹窗里填卡片，右上的按钮打开创建页，
 * 另一个按钮刷新。配置里有区服分组时先选区服，卡片按区服分开放。
 */
public class SeekPartnerListActivity extends MyPageActivity {

	/**
	 * Request code for the create page; onActivityResult handles only this code.
	 */
	static final int REQUEST_CREATE = 1;

	/**
	 * 列表的配置：卡片存放的键、卡片的行、创建页的标题、区服分组（null时不分区服）。
	 */
	public static class ListConfig implements Serializable {
		private static final long serialVersionUID = 1L;

		public String key;
		/**
		 * Starts as an empty LineAttrs, so a new config is never without lines.
		 */
		public SeekPartnerListLoadder.LineAttrs lines = new SeekPartnerListLoadder.LineAttrs();
		public String title;
		/**
		 * Null means the list is not split by server.
		 */
		public SeekPartnerServerListView.ServerGroupList extraConfig;

		public ListConfig(String key) {
			this.key = key;
		}
	}

	/**
	 * 别的页面上“找小伙伴”按钮的参数：页面标题和列表配置（交给buildArgs）。
	 */
	public static class SeekParam implements Serializable {
		private static final long serialVersionUID = 1L;

		public String label;
		public ListConfig config;
	}

	/**
	 * Packs the page title and the config; onCreate reads the config back from activity_data.
	 */
	public static Bundle buildArgs(String label, ListConfig config) {
		Bundle bundle = createBundle(label);
		bundle.putSerializable(AppUtils.getString(R.string.activity_data), config);
		return bundle;
	}

	ListConfig config;
	/**
	 * 发布前登录用的社区SDK。
	 */
	CommunitySDK communitySDK;
	/**
	 * Set when a saved server is found at start.
	 */
	boolean serverChosen = false;
	SeekPartnerServerListView.ServerGroupList serverGroups;
	PopupWindow serverPopup;
	SeekPartnerListLoadder loader;
	String label;
	/**
	 * Key the cards are stored under. It begins as config.key, and selectServer extends it.
	 */
	String listKey;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		config = (ListConfig) getIntent().getSerializableExtra(AppUtils.getString(R.string.activity_data));
		communitySDK = CommunityFactory.getCommSDK(this);
		label = getTopicTitle();
		listKey = config.key;

		loader = new SeekPartnerListLoadder(this, listKey, config.title, config.lines);
		setContentView(loader);
		addMenuButton(R.drawable.refresh, new RefreshClickListener(this));
		addMenuButton(R.drawable.btn_add, new CreateClickListener(this));

		serverGroups = config.extraConfig;
		if (serverGroups != null) {
			// The last chosen group and server come from preferences. An empty server name means
			// none has been chosen yet.
			String group = SpUtil.getString("big_server_name", "");
			String server = SpUtil.getString("small_server_name", "");
			if (server.length() != 0) {
				serverChosen = true;
				selectServer(group, server);
			} else {
				// Posted so the popup is shown later from the loader's message queue, not during
				// onCreate.
				loader.post(new ServerPickerTask(this));
			}
		}
	}

	/**
	 * 弹出选区服的列表，关掉时没选就用第一个。
	 */
	void showServerPicker() {
		ServerPickerView picker = new ServerPickerView(this, this);
		picker.setGroups(serverGroups);
		serverPopup = AppUtils.createPopup(picker, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		serverPopup.setOnDismissListener(new PickerDismissListener(this));
		serverPopup.showAtLocation(loader, Gravity.CENTER, 0, 0);
	}

	/**
	 * 选定区服：标题带上区服，列表换成这个区服的卡片。
	 */
	void selectServer(String group, String server) {
		// For example, label Team with server S1 gives the title Team(S1).
		setPageTitle(label + "(" + server + ")");
		// For example, key cards, group East and server S1 give cards_East_S1.
		listKey = config.key + "_" + group + "_" + server;
		// The refresh is posted rather than called directly, so it runs after the current work on
		// the UI thread.
		loader.post(new RefreshRunnable(this));
	}

	void refresh() {
		// Reloads the list under the current listKey, so after selectServer it shows that server's
		// cards.
		loader.setup(loader.commentListView, listKey, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 创建页返回的卡片发布到列表
		if (requestCode == REQUEST_CREATE) {
			// The card is published with the logged-in user's gender as the poster, male when
			// unknown.
			UMCmtListLoadder.handleActivityResult(data, resultCode, loader, ReplyPoster.getPoster(this));
		}
	}
}
