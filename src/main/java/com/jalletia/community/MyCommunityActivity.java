/*
 * Shows a community feed list page, and in topic chat mode adds extra parts before loading.
 * onCreate reads an id and a FeedFindType from the launching intent, using the keys that
 * createArguments writes. Any type other than FETCH loads that list directly. FETCH adds a search
 * bar, an optional message board from online config and an edit menu button, then loads the topic
 * tagged from the id. Floating buttons come from extras written by putButtonExtras, and
 * onActivityResult reloads after an edit or patches one feed after a detail page returns.
 */
package com.jalletia.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.diy.SeekPartnerListActivity;
import com.jalletia.base.AppHelper;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.SearchInputer;
import com.jalletia.util.StringUtils;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.impl.CommunityFactory;

import java.util.ArrayList;

public class MyCommunityActivity extends MyPageActivity {


	/**
	 * 聊天
	 */
	final static String KEY_CHAT_BTN_NAME = "CHAT_BTN_NAME";
	final static String KEY_CHAT_PARAM = "CHAT_PARAM";
	/**
	 * 寻找小伙伴
	 */
	final static String KEY_SEEKPARTNER_BTN_NAME = "SEEKPARTNER_BTN_NAME";
	final static String KEY_SEEKPARTNER_PARAM = "SEEKPARTNER_PARAM";
	/**
	 * 编辑
	 */
	final static int REQUEST_EDIT = 2;
	/**
	 * 详情
	 */
	final static int REQUEST_DETAIL = 1;
	CommunitySDK communitySDK;
	SearchInputer searchInputer;
	String topicTag;
	MyCommunityFeedListLoader feedListLoader;
	/**
	 * Id passed to the FETCH reload when the editor returns; starts empty.
	 */
	String lastId = "";
	/**
	 * Position handed to updateFeed when a detail page returns; -1 until something sets it.
	 */
	int editPosition = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		communitySDK = CommunityFactory.getCommSDK(this);
		searchInputer = new SearchInputer(this);
		searchInputer.getEditText().setHint("搜索话题内容");
		searchInputer.setOnSearchListener(new OnSearchTopic(this));
		feedListLoader = new TopicFeedListLoader(this, this);
		// 放一个按钮在右下角
		LinearLayout fabLayout = createActionButtons();
		// createActionButtons returns null when the intent carries neither button label, so
		// nothing is overlaid; otherwise the full-size overlay pins the buttons to the
		// bottom-right over the list.
		if (fabLayout != null) {
			feedListLoader.addView(fabLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		setContentView(feedListLoader);
		String id = this.getIntent().getStringExtra(AppUtils.getString(R.string.id));
		MyCommunityFeedListLoader.FeedFindType type = (MyCommunityFeedListLoader.FeedFindType) this.getIntent()
				.getSerializableExtra(AppUtils.getString(R.string.type));
		// A missing type extra reads as null, which differs from FETCH and so also takes the
		// direct-load branch.
		if (type != MyCommunityFeedListLoader.FeedFindType.FETCH) {
			// 这里是下一级话题
			feedListLoader.load(type, id);
		} else {
			// 话题聊天
			// 设置搜索栏
			MyLinearLayout ll = new MyLinearLayout(this);
			ll.setBackgroundColor(AppUtils.getColor(R.color.white));
			ll.addView(searchInputer, LinearLayout.LayoutParams.MATCH_PARENT,
					AppUtils.getDimen(R.dimen.edit_text_bar_height));
			//
			// 检查消息的tip
			String msg = AppHelper.getOnlineConfig("tip_msg", "0");
			// The online value "0", also the default when the key is absent, means no message; any
			// other value is shown as the message body under a centered title.
			if (!msg.equals("0")) {
				// 头部添加消息
				final int PADDING = AppUtils.getDimen(R.dimen.dp10);
				TextView tv = new TextView(this);
				tv.setTextColor(AppUtils.getColor(R.color.brown));
				tv.setText("消息板");
				tv.setGravity(Gravity.CENTER);
				tv.setPadding(0, PADDING, 0, 0);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
				ll.addView(tv);
				//
				tv = (TextView) AppUtils.inflate(R.layout.textview_normal_font);
				tv.setTextColor(AppUtils.getColor(R.color.black));
				tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
				tv.setPadding(PADDING, PADDING / 2, PADDING, PADDING);
				tv.setText(msg);

				ll.addView(tv);
			}

			// The search bar and any message board are added together as one header block above
			// the feed list.
			feedListLoader.addHeader(ll, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			//
			// 能编辑
			addMenuButton(R.drawable.edit, new EditClickListener(this));

			// 加载话题
			topicTag = String.format("#%s#", id);
			// The topic is looked up by its tag form, which wraps the id in hash marks, e.g. id
			// "diy" gives "#diy#"; TopicLoadListener receives the result.
			ReplyPoster.loadTopic(this, communitySDK, topicTag,
					new TopicLoadListener(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 新建话题回来，重新加载
		if (requestCode == REQUEST_EDIT && resultCode == REQUEST_DETAIL) {
			// Runs only for the editor request (2) with result code 1, the same value as
			// REQUEST_DETAIL; the FETCH list is reloaded from lastId.
			feedListLoader.load(MyCommunityFeedListLoader.FeedFindType.FETCH, lastId);
		}
		// MyCommunityFeedDetailActivity.finish sets result 1 with its feed under the activity_data
		// key; that feed is read here and written into the list at editPosition.
		if (requestCode == REQUEST_DETAIL) {
			FeedItem feed = data
					.getParcelableExtra(AppUtils.getString(R.string.activity_data));
			// 更新数据
			feedListLoader.updateFeed(feed, editPosition);
		}
	}

	/**
	 * 描述：页面关闭
	 */
	@Override
	public void finish() {
		super.finish();
		// Releases the list loader each time the page closes through finish.
		feedListLoader.release();
	}

	/**
	 * 描述：生成参数
	 */
	public static Bundle createArguments(String label, MyCommunityFeedListLoader.FeedFindType type,
			String topicId) {
		// Starts from the base bundle built from the label, then adds the id and type under the
		// resource-named keys that onCreate reads back.
		Bundle args = createBundle(label);
		args.putString(AppUtils.getString(R.string.id), topicId);
		args.putSerializable(AppUtils.getString(R.string.type),
				type);
		return args;
	}

	/**
	 * 描述：开始下一级话题页面
	 */
	public static void startFeedList(Context context,
			Class<?> clz, String label, MyCommunityFeedListLoader.FeedFindType type, String topicId) {
		// Opens clz with those arguments; clz is taken as given, so any activity that reads the
		// same keys can be the target.
		AppUtils.startActivity(context, clz, createArguments(label,
				type, topicId));
	}

	/**
	 * 描述：編輯chat的按鈕參數
	 */
	public static void putButtonExtras(Bundle bun, String chatLabel,
			String chatParam, String seekPartnerLabel, SeekPartnerListActivity.SeekParam seekParam) {
		// Extras are written only when StringUtils.isEmpty returns false for the label;
		// createActionButtons adds a button just for keys present here.
		if (!StringUtils.isEmpty(chatLabel)) {
			// chatParam is stored alongside the label even when it is empty or null.
			bun.putString(KEY_CHAT_BTN_NAME, chatLabel);
			bun.putString(KEY_CHAT_PARAM, chatParam);
		}
		if (!StringUtils.isEmpty(seekPartnerLabel)) {
			bun.putString(KEY_SEEKPARTNER_BTN_NAME, seekPartnerLabel);
			bun.putSerializable(KEY_SEEKPARTNER_PARAM, seekParam);
		}
	}

	/**
	 * 描述：生成浮动按钮
	 */
	public LinearLayout createActionButtons() {
		// This is the extras bundle that putButtonExtras filled; the presence of each label key
		// decides whether its button is built.
		Bundle b = getIntent().getExtras();
		ArrayList<TextView> btns = new ArrayList<TextView>();
		// 找小伙伴
		if (b.containsKey(KEY_SEEKPARTNER_BTN_NAME)) {
			// Seek-partner is built first, so in the horizontal row it sits to the left of the
			// chat button.
			TextView tv = new TextView(this);
			btns.add(tv);
			tv.setGravity(Gravity.CENTER);
			tv.setTextColor(AppUtils.getColor(R.color.white));
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			tv.setText(b.getString(KEY_SEEKPARTNER_BTN_NAME));
			tv.setBackgroundResource(R.drawable.seek_partner_icon);
			tv.setOnClickListener(new SeekPartnerClickListener(this, b));
		}

		// 聊天
		if (b.containsKey(KEY_CHAT_BTN_NAME)) {
			// Same styling and background as the seek-partner button; only the label and click
			// handler differ, and the handler gets the whole extras bundle so it can read the
			// matching param.
			TextView tv = new TextView(this);
			btns.add(tv);
			tv.setGravity(Gravity.CENTER);
			tv.setTextColor(AppUtils.getColor(R.color.white));
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			tv.setText(b.getString(KEY_CHAT_BTN_NAME));
			tv.setBackgroundResource(R.drawable.seek_partner_icon);
			tv.setOnClickListener(new ChatClickListener(this, b));

		}
		// With no buttons, null is returned and onCreate adds no overlay.
		if (btns.size() != 0) {
			LinearLayout buttons = new LinearLayout(this);
			buttons.setOrientation(LinearLayout.HORIZONTAL);
			final int PADDING = AppUtils.getDimen(R.dimen.dp10);
			buttons.setPadding(PADDING, PADDING, PADDING, PADDING);
			for (TextView tv : btns) {
				buttons.addView(tv);
				// Making the row clickable lets it take touches on its padding instead of passing
				// them to the list beneath.
				buttons.setClickable(true);
			}
			//
			LinearLayout fl = new MyLinearLayout(this);
			fl.setOrientation(LinearLayout.HORIZONTAL);
			fl.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
			fl.addView(buttons);
			return fl;
		}
		return null;
	}

}
