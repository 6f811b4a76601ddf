/*
 * Robolectric tests that drive the comment, like, partner-card and feedback screens end to end,
 * through real views and clicks rather than calls into the logic. The static helpers at the top
 * are shared by every test: they find views by class in a window's view tree, open the comment row
 * of a weapon page, open the comment page that row starts, and post text through the emoji input
 * box. Started activities are not launched by Robolectric, so each test takes the recorded intent
 * and builds the next activity itself. Tests then call idle() so queued main-looper work, such as
 * list loads, runs before the assertions.
 */
package com.jalletia.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.cfsy.DataScreensTest;
import com.jalletia.cfsy.weapon.WeaponViewPagerActivity;
import com.jalletia.chat.ChatActivity;
import com.jalletia.community.CommunityTest;
import com.jalletia.chat.ChatList;
import com.jalletia.chat.CommentActivity;
import com.jalletia.chat.CommentItem;
import com.jalletia.chat.CommentRowBuilder;
import com.jalletia.diy.DiyEditLine;
import com.jalletia.diy.SeekPartnerCreateActivity;
import com.jalletia.diy.SeekPartnerListActivity;
import com.jalletia.diy.SeekPartnerListLoadder;
import com.jalletia.util.AppRecommend;
import com.jalletia.util.AppUtils;
import com.jalletia.util.BtnAdd;
import com.jalletia.util.R;
import com.jalletia.util.UMEmojiTextInputer;
import com.jalletia.viewpager.MyViewPagerActivity;
import com.umeng.socialize.bean.UMComment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {

	/**
	 * Runs every task queued on the paused main looper; without it, work posted by the screens
	 * would not have run when a test asserts.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Depth-first, pre-order walk from root: root is checked before its children, and children in
	 * index order, so the first entry is the match nearest the top of the tree. The matches go
	 * into the caller's list, which is also returned, so one list can gather results across calls.
	 */
	static <T> ArrayList<T> findAll(View root, Class<T> cls, ArrayList<T> found) {
		if (cls.isInstance(root)) {
			found.add(cls.cast(root));
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				findAll(((ViewGroup) root).getChildAt(i), cls, found);
			}
		}
		return found;
	}

	/**
	 * Returns the first match of findAll; with no match, get(0) on the empty list throws
	 * IndexOutOfBoundsException, which fails the test.
	 */
	static <T> T find(View root, Class<T> cls) {
		return findAll(root, cls, new ArrayList<T>()).get(0);
	}

	/** The comment row of a weapon's page, opened as the weapon grid opens it, on a row of the weapon table. */
	static CommentItemView weaponRow(Activity grid, String name) {
		// The trailing arguments are column/value pairs; name_py gets the same value as name, so
		// the row is found under either column.
		DataScreensTest.insert("weapon", "name", name, "name_py", name, "type", "步枪", "info", "<p>" + name + "</p>");
		ArrayList<String> names = new ArrayList<String>();
		names.add(name);
		// The page data holds a one-name list and index 0, so the pager opens on this weapon's
		// page.
		MyViewPagerActivity.start(grid, WeaponViewPagerActivity.class, new MyViewPagerActivity.PageData(names, 0));
		// The grid only records the start, so the recorded intent is built into the weapon page
		// here.
		Activity weaponPage = Robolectric.buildActivity(WeaponViewPagerActivity.class,
				shadowOf(grid).getNextStartedActivity()).setup().get();
		idle();
		// The page's first CommentItemView is the row that shows the count and the newest comment.
		return find(weaponPage.getWindow().getDecorView(), CommentItemView.class);
	}

	/** Taps the row and opens the comment page it starts. */
	static ActivityController<CommentActivity> openComments(Activity from, CommentItemView row) {
		// The click records an intent on from, not on the row's own activity, so callers pass the
		// activity that started the weapon page.
		row.performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		ActivityController<CommentActivity> page = Robolectric.buildActivity(CommentActivity.class, intent).setup();
		idle();
		return page;
	}

	static void send(Activity page, String text) {
		// The text is set on the input's inner EditText and its edit_ok button is clicked, the
		// same way a user sends.
		UMEmojiTextInputer inputer = find(page.getWindow().getDecorView(), UMEmojiTextInputer.class);
		inputer.getEditText().setText(text);
		inputer.findViewById(R.id.edit_ok).performClick();
		idle();
	}

	@Test
	public void commentPostedFromAWeaponPageIsListedOnItsCommentPage() {
		Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
		CommentItemView row = weaponRow(grid, "AK47");
		// A weapon with no comments yet reads a count of 0.
		assertEquals("评论 (0)", row.countText.getText().toString());

		ActivityController<CommentActivity> controller = openComments(grid, row);
		CommentActivity page = controller.get();
		assertEquals("AK47", page.getTopicTitle());
		ChatList list = find(page.getWindow().getDecorView(), ChatList.class);

		// Three spaces are refused like empty text: the toast appears and nothing is added to the
		// list.
		send(page, "   ");
		assertEquals("发言不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list.getCount());

		send(page, "好枪");
		send(page, "后坐力大");
		assertEquals(2, list.getCount());
		// Index 0 holds the newest comment, so the second post is on top.
		CommentItem newest = (CommentItem) list.getItem(0);
		assertEquals("后坐力大", newest.getContent());
		// A null convert view makes the list build a fresh row for item 0.
		View shown = list.getItemView(0, null, LayoutInflater.from(page));
		assertEquals("后坐力大", ((TextView) shown.findViewById(R.id.txt_content)).getText().toString());
		assertEquals(newest.getUserName(), ((TextView) shown.findViewById(R.id.txt_name)).getText().toString());
		// posted under the name the login tip announced before the first post
		assertTrue(ShadowToast.showedToast("已登录：" + newest.getUserName()));
		// After two posts the title carries the count twice, as "( 2 / 2 )" after the topic name.
		assertEquals("AK47 ( 2 / 2 ) ", page.getTopicTitle());
		// The input is cleared after each send.
		assertEquals("", find(page.getWindow().getDecorView(), UMEmojiTextInputer.class).getEditText().getText().toString());

		// closing the page brings the count and the newest comment back to the weapon page's row
		controller.pause().stop().destroy();
		assertEquals("评论 (2)", row.countText.getText().toString());
		assertTrue(row.firstText.getText().toString().endsWith("：后坐力大"));
	}

	@Test
	public void replyQuotesTheCommentItAnswers() {
		Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
		CommentItemView row = weaponRow(grid, "M4A1");
		ActivityController<CommentActivity> controller = openComments(grid, row);
		CommentActivity page = controller.get();
		send(page, "射速快");
		ChatList list = find(page.getWindow().getDecorView(), ChatList.class);
		String poster = ((CommentItem) list.getItem(0)).getUserName();

		View shown = list.getItemView(0, null, LayoutInflater.from(page));
		// Clicking reply on a row puts "回复 " plus that row's poster into the input's hint, and the
		// next send answers that comment.
		shown.findViewById(R.id.btn_reply).performClick();
		EditText input = find(page.getWindow().getDecorView(), UMEmojiTextInputer.class).getEditText();
		assertEquals("回复 " + poster, input.getHint().toString());
		send(page, "同意");

		assertEquals(2, list.getCount());
		CommentItem reply = (CommentItem) list.getItem(0);
		assertEquals("同意", reply.getContent());
		shown = list.getItemView(0, null, LayoutInflater.from(page));
		TextView quote = (TextView) shown.findViewById(R.id.txt_comment);
		assertEquals(View.VISIBLE, quote.getVisibility());
		// The quote shows the answered poster and text joined by " : ", and the hint is cleared
		// once the reply is sent.
		assertEquals(poster + " : 射速快", quote.getText().toString());
		assertEquals("", input.getHint().toString());

		// the poster's avatar opens a chat with the poster, titled with the poster's name
		shown.findViewById(R.id.img_photo).performClick();
		Intent chat = shadowOf(page).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		// The chat title is passed as an extra whose key is the text of the page_title string
		// resource.
		assertEquals(poster, chat.getStringExtra(AppUtils.getString(R.string.page_title)));

		// after the chat closes, the comment page and then the weapon's row keep their own comments
		ActivityController<ChatActivity> chatPage = Robolectric.buildActivity(ChatActivity.class, chat).setup();
		idle();
		// The chat page has the same input box, so send works there too.
		send(chatPage.get(), "你好");
		chatPage.pause().stop().destroy();
		// A message in the chat does not reach the comment list: it still holds the two comments,
		// reply on top.
		assertEquals(2, list.getCount());
		assertEquals("同意", ((CommentItem) list.getItem(0)).getContent());
		controller.pause().stop().destroy();
		assertEquals("评论 (2)", row.countText.getText().toString());
		assertTrue(row.firstText.getText().toString().endsWith("：同意"));
	}

	@Test
	public void shuiquHeaderShowsTheNewerVersion() {
		// Puts a newer-app entry, as a JSON string with version and url, into the preferences the
		// board header reads, before the board is opened.
		RuntimeEnvironment.getApplication().getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).edit()
				.putString("chat_my_newest_app", "{\"version\":\"9.9\",\"url\":\"http://example.com/app.apk\"}").commit();
		ChatActivity board = CommunityTest.openShuiqu();
		View header = find(board.getWindow().getDecorView(), ChatList.class).getHeaderView();
		AppRecommend.ChatAppItemView app = find(header, AppRecommend.ChatAppItemView.class);
		// The first TextView in the app item, found depth-first, is the version line.
		assertEquals("软件最新版本：9.9", find(app, TextView.class).getText().toString());
	}

	@Test
	public void likeOnATopicCommentBarTogglesAndCounts() {
		Activity topicPage = Robolectric.buildActivity(Activity.class).setup().get();
		MyCommentView commentView = new MyCommentView(topicPage);
		topicPage.setContentView(commentView);
		// The key pairs the topic title with the key its like and comment data are kept under.
		CommentRowBuilder.ItemKey key = new CommentRowBuilder.ItemKey("新手攻略", "topic_新手攻略");
		commentView.setCommentData(key);
		idle();
		UMLikeView like = find(commentView, UMLikeView.class);
		// The label reads as the like count, starting at "0".
		assertEquals("0", like.getLabel());

		like.performClick();
		idle();
		assertEquals("1", like.getLabel());
		// A second view built on the same key reads "1", so the like is kept per key and not only
		// in the clicked view.
		MyCommentView again = new MyCommentView(topicPage);
		again.setCommentData(key);
		idle();
		assertEquals("1", find(again, UMLikeView.class).getLabel());

		// A second click on the same view takes the like back and the count returns to "0".
		like.performClick();
		idle();
		assertEquals("0", like.getLabel());
	}

	static Intent seekPartnerIntent() {
		// as GameDataTypeActivity builds the 找战友 entry
		SeekPartnerListActivity.ListConfig listBuilder = new SeekPartnerListActivity.ListConfig("seekpartner");
		// The game-ID line is typed NUM, which makes a publish with letters in it refused; the
		// line order here is the field order in the popup and on the create page.
		listBuilder.lines.addTypedLine("游戏ID", true, true, SeekPartnerListLoadder.SeekPartnerLineAttr.SeekPartnerLineType.NUM);
		listBuilder.lines.addLine("区服", true);
		listBuilder.lines.addLine("上线时间", false);
		listBuilder.lines.addLine("我想说", false);
		listBuilder.title = "玩家资料创建";
		listBuilder.extraConfig = null;
		Bundle args = SeekPartnerListActivity.buildArgs("找战友", listBuilder);
		return new Intent(RuntimeEnvironment.getApplication(), SeekPartnerListActivity.class).putExtras(args);
	}

	@Test
	public void partnerCardWithANumericGameIdIsListedAndALetterIdRefused() throws Exception {
		SeekPartnerListActivity page = Robolectric.buildActivity(SeekPartnerListActivity.class, seekPartnerIntent())
				.setup().get();
		idle();
		UMCmtListView list = find(page.getWindow().getDecorView(), UMCmtListView.class);
		assertEquals(0, list.getCount());

		// Tapping the list header opens the card popup as a dialog, which is then found as the
		// latest dialog.
		list.getHeaderView().performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		ArrayList<DiyEditLine> lines = findAll(popup.getWindow().getDecorView(), DiyEditLine.class,
				new ArrayList<DiyEditLine>());
		assertEquals("游戏ID", lines.get(0).getTitle());
		BtnAdd publish = find(popup.getWindow().getDecorView(), BtnAdd.class);
		lines.get(0).setValue("abc");
		// A letter ID is refused: the popup stays open and a toast names the rule.
		publish.performClick();
		assertTrue(popup.isShowing());
		assertEquals("游戏ID只能填数字", ShadowToast.getTextOfLatestToast());

		lines.get(0).setValue("12345");
		lines.get(1).setValue("微信一区");
		// With a numeric ID and the server line filled, publishing closes the popup.
		publish.performClick();
		assertFalse(popup.isShowing());
		idle();

		assertEquals(1, list.getCount());
		UMCmtListLoadder.CommentItem card = (UMCmtListLoadder.CommentItem) list.getItem(0);
		// The card is stored as JSON keyed by each line's title.
		assertEquals("12345", card.getJson().getString("游戏ID"));
		View row = list.getItemView(0, null, LayoutInflater.from(page));
		// The listed row shows the card through DiyEditLine views in the same order as the config
		// lines.
		ArrayList<DiyEditLine> shown = findAll(row, DiyEditLine.class, new ArrayList<DiyEditLine>());
		assertEquals("12345", shown.get(0).getValue());
		assertEquals("微信一区", shown.get(1).getValue());
	}

	@Test
	public void cardFromTheCreatePageComesBackToTheList() throws Exception {
		SeekPartnerListActivity page = Robolectric.buildActivity(SeekPartnerListActivity.class, seekPartnerIntent())
				.setup().get();
		idle();
		// Only a head-bar button whose click listener class is named CreateClickListener is
		// clicked; others are left alone.
		for (ImageView button : findAll(page.currentPage.getHeadBar(), ImageView.class, new ArrayList<ImageView>())) {
			View.OnClickListener l = shadowOf(button).getOnClickListener();
			if (l != null && l.getClass().getSimpleName().equals("CreateClickListener")) {
				button.performClick();
			}
		}
		// the login gate answers first, then the create page opens for its result
		idle();
		// The create page is started for a result, so the recorded request is taken with its
		// intent.
		ShadowActivity.IntentForResult create = shadowOf(page).getNextStartedActivityForResult();
		ActivityController<SeekPartnerCreateActivity> createPage = Robolectric
				.buildActivity(SeekPartnerCreateActivity.class, create.intent).setup();
		assertEquals("玩家资料创建", createPage.get().getTopicTitle());
		ArrayList<DiyEditLine> lines = findAll(createPage.get().getWindow().getDecorView(), DiyEditLine.class,
				new ArrayList<DiyEditLine>());
		// Only the ID and "我想说" lines are filled, and publishing still finishes the create page.
		lines.get(0).setValue("778899");
		lines.get(3).setValue("晚上一起排位");
		find(createPage.get().getWindow().getDecorView(), BtnAdd.class).performClick();
		assertTrue(createPage.get().isFinishing());

		// Robolectric does not route results back, so the create page's result code and intent are
		// handed to the list page by hand.
		shadowOf(page).receiveResult(create.intent, shadowOf(createPage.get()).getResultCode(),
				shadowOf(createPage.get()).getResultIntent());
		idle();
		UMCmtListView list = find(page.getWindow().getDecorView(), UMCmtListView.class);
		assertEquals(1, list.getCount());
		JSONObject card = ((UMCmtListLoadder.CommentItem) list.getItem(0)).getJson();
		assertEquals("778899", card.getString("游戏ID"));
		assertEquals("晚上一起排位", card.getString("我想说"));
	}

	@Test
	public void feedbackSentFromThePageMenuIsShownInTheConversation() {
		SeekPartnerListActivity page = Robolectric.buildActivity(SeekPartnerListActivity.class, seekPartnerIntent())
				.setup().get();
		page.currentPage.setupButton.performClick();
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ViewGroup) menu.getContentView()).getChildAt(1).performClick();
		Intent intent = shadowOf(page).getNextStartedActivity();
		UMFBDialogActivity feedback = Robolectric.buildActivity(UMFBDialogActivity.class, intent).setup().get();
		assertEquals("反馈", feedback.getTopicTitle());

		EditText input = (EditText) feedback.findViewById(R.id.fb_send_content);
		View sendButton = feedback.findViewById(R.id.fb_send_btn);
		ListView replies = (ListView) feedback.findViewById(R.id.fb_reply_list);
		// Sending with an empty input adds no row.
		sendButton.performClick();
		assertEquals(0, replies.getAdapter().getCount());

		input.setText("视频打不开");
		sendButton.performClick();
		// A sent message clears the input and appears at once as a row.
		assertEquals("", input.getText().toString());
		assertEquals(1, replies.getAdapter().getCount());
		View row = replies.getAdapter().getView(0, null, replies);
		assertEquals("视频打不开", ((TextView) row.findViewById(R.id.fb_reply_content)).getText().toString());
		// Before the looper runs, the new row still shows its progress bar.
		assertEquals(View.VISIBLE, row.findViewById(R.id.fb_reply_progressBar).getVisibility());

		idle();
		row = replies.getAdapter().getView(0, null, replies);
		// Once queued work has run, the row shows neither the progress bar nor the failed mark.
		assertEquals(View.GONE, row.findViewById(R.id.fb_reply_progressBar).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.fb_reply_state_failed).getVisibility());
	}

	@Test
	public void plainTextCommentsDoNotBreakTheCommentPageOrThePartnerBoard() {
		// a comment whose text is no JSON object, left on each key by another client
		for (String key : new String[] { "weapon_AWM", "seekpartner" }) {
			UMComment plain = new UMComment();
			plain.a = "有人吗";
			// The empty callback leaves the post's outcome unchecked; the idle() below runs the
			// queued posts.
			com.umeng.socialize.controller.a.a(key).postComment(RuntimeEnvironment.getApplication(), plain, ok -> {});
		}
		idle();
		Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
		CommentItemView row = weaponRow(grid, "AWM");
		// The plain-text comment counts on the weapon row and is listed on its comment page.
		assertEquals("评论 (1)", row.countText.getText().toString());
		ChatList chat = find(openComments(grid, row).get().getWindow().getDecorView(), ChatList.class);
		assertEquals(1, chat.getCount());
		SeekPartnerListActivity page = Robolectric.buildActivity(SeekPartnerListActivity.class, seekPartnerIntent())
				.setup().get();
		idle();
		// The partner board lists no card for the same plain text, since a card needs a JSON
		// object.
		assertEquals(0, find(page.getWindow().getDecorView(), UMCmtListView.class).getCount());
	}

	@Test
	public void feedbackRowReusedForAMessageSoonFollowedShowsNoDate() {
		// a message sent yesterday is in the conversation; two more are sent now
		RuntimeEnvironment.getApplication().getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE).edit()
				.putString("replies", "[{\"content\":\"闪退\",\"type\":\"user_reply\",\"status\":\"sent\","
						+ "\"created_at\":" + (System.currentTimeMillis() - 86400000L) + "}]").commit();
		Intent it = new Intent(RuntimeEnvironment.getApplication(), UMFBDialogActivity.class)
				.putExtras(MyPageActivity.createBundle(AppUtils.getString(R.string.feedback)));
		UMFBDialogActivity feedback = Robolectric.buildActivity(UMFBDialogActivity.class, it).setup().get();
		for (String text : new String[] { "又闪退了", "进不去" }) {
			((EditText) feedback.findViewById(R.id.fb_send_content)).setText(text);
			feedback.findViewById(R.id.fb_send_btn).performClick();
		}
		idle();
		ListView replies = (ListView) feedback.findViewById(R.id.fb_reply_list);
		// Row 0, the day-old message, shows its date.
		View row = replies.getAdapter().getView(0, null, replies);
		assertEquals(View.VISIBLE, row.findViewById(R.id.fb_reply_date).getVisibility());
		// Passing row 0's view as the convert view makes the adapter reuse it for row 1, which
		// must hide the date view row 0 had shown.
		row = replies.getAdapter().getView(1, row, replies);
		assertEquals("又闪退了", ((TextView) row.findViewById(R.id.fb_reply_content)).getText().toString());
		assertEquals(View.GONE, row.findViewById(R.id.fb_reply_date).getVisibility());
	}
}
