/*
 * Drives the community tab MyCommunityMainSubActivity and the pages it opens (edit, feed detail,
 * the 水区 chat board, user centre) under Robolectric. Feeds and comments are seeded beforehand
 * through the CommunitySDK from CommunityFactory, which then logs out. Helpers find views by type
 * or by click-listener class, build each next activity from the intent the tab recorded, and pass
 * a finished page's result back with receiveResult. After each action the main looper is idled, so
 * the results of the SDK callbacks and list refreshes are in place before the asserts.
 */
package com.jalletia.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.chat.ChatActivity;
import com.jalletia.chat.ChatList;
import com.jalletia.chat.CommentItem;
import com.jalletia.util.AppUtils;
import com.jalletia.util.R;
import com.jalletia.util.UMEmojiTextInputer;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.impl.CommunityFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

	static void idle() {
		// Runs every task already queued on the main looper; it does not advance the clock for
		// delayed tasks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Walks depth first with the root before its children, and includes hidden views, unlike
	 * StartApp.collect. Matches are appended to the list passed in, which is also returned, so
	 * callers can pass a new list inline.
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

	/** The view of the page whose click listener is of the given class (a menu button, the 水区 button). */
	static View clickable(Activity page, Class<?> listener) {
		// Takes the first view in pre-order whose recorded click listener is an instance of the
		// class, and throws an AssertionError if there is none.
		for (View v : findAll(page.getWindow().getDecorView(), View.class, new ArrayList<View>())) {
			if (listener.isInstance(shadowOf(v).getOnClickListener())) {
				return v;
			}
		}
		throw new AssertionError("no view clicks to " + listener.getSimpleName());
	}

	/** The 玩友圈 tab as cfsy.MainActivity builds it (TabBarView adds the page title). */
	static MyCommunityMainSubActivity openTab() {
		// These are the arguments the tab is built from: its title, the FETCH feed type and the
		// topic key string.
		Bundle s = MyCommunityMainSubActivity.createArguments("玩友圈", MyCommunityFeedListLoader.FeedFindType.FETCH, "cfsyzs");
		// The button's id is the game_name string plus "助手_shuiqu". shuiquBoardListsItsMessage
		// checks that this id reaches ChatActivity.
		MyCommunityMainSubActivity.putButtonExtras(s, "水区", AppUtils.getString(R.string.game_name) + "助手" + "_shuiqu", null, null);
		// putAll merges the page bundle into the same extras; a key present in both takes the
		// later value.
		s.putAll(MyPageActivity.createBundle("玩友圈"));
		Intent it = new Intent(RuntimeEnvironment.getApplication(), MyCommunityMainSubActivity.class).putExtras(s);
		MyCommunityMainSubActivity tab = Robolectric.buildActivity(MyCommunityMainSubActivity.class, it).setup().get();
		// Lets the first feed load finish, so callers can read the list count right away, as the
		// first test does with 1.
		idle();
		return tab;
	}

	/** A feed (with comments) already in the tab's topic, posted by another player's device before. */
	static FeedItem seedFeed(String title, String text, String... comments) {
		CommunitySDK sdk = CommunityFactory.getCommSDK(RuntimeEnvironment.getApplication());
		// Lambdas can only capture effectively final locals, so a one-element array carries each
		// callback result out. It holds the topic first and is then reused for the posted feed.
		final Object[] got = new Object[1];
		sdk.login(r -> {});
		sdk.fetchTopic("#cfsyzs#", r -> got[0] = r.result);
		// The fetchTopic callback must have stored the topic before it is added to the feed.
		idle();
		FeedItem feed = new FeedItem();
		feed.customField = title;
		feed.text = text;
		feed.topics.add((Topic) got[0]);
		sdk.postFeed(feed, r -> got[0] = r.result);
		idle();
		// The feed returned by the post callback carries the id that the comments below refer to.
		feed = (FeedItem) got[0];
		for (String c : comments) {
			Comment comment = new Comment();
			comment.feedId = feed.id;
			comment.text = c;
			sdk.postComment(comment, r -> {});
			idle();
		}
		// Logging out means the tab opened afterwards starts with no user, which the edit test's
		// login step relies on.
		sdk.logout();
		return feed;
	}

	/** Taps the feed at position in the tab's list (the search bar is the list's header) and opens its detail page. */
	static MyCommunityFeedDetailActivity openFeed(MyCommunityActivity tab, int position) {
		// The search bar header is row 0, so feed position 0 is passed as row 1. The parent and
		// view are null because only the position is used here.
		tab.feedListLoader.listView.onItemClick(null, null, position + 1, 0);
		ShadowActivity.IntentForResult started = shadowOf(tab).getNextStartedActivityForResult();
		// The detail page must be started for result with REQUEST_DETAIL; its recorded intent is
		// then used to build it.
		assertEquals(MyCommunityActivity.REQUEST_DETAIL, started.requestCode);
		MyCommunityFeedDetailActivity detail = Robolectric.buildActivity(MyCommunityFeedDetailActivity.class,
				started.intent).setup().get();
		idle();
		return detail;
	}

	/** Closes the detail page and hands its result to the tab, as the system does. */
	static void closeFeed(MyCommunityActivity tab, MyCommunityFeedDetailActivity detail) {
		detail.finish();
		ShadowActivity d = shadowOf(detail);
		// A fresh intent naming the detail class is passed as the request intent. The detail's
		// result code and data then reach the tab's onActivityResult.
		shadowOf(tab).receiveResult(new Intent(tab, MyCommunityFeedDetailActivity.class), d.getResultCode(),
				d.getResultIntent());
		idle();
	}

	static String titleOf(MyCommunityActivity tab, int position) {
		// getItem takes the feed index with no header offset, unlike the row number onItemClick is
		// given.
		return ((FeedItem) tab.feedListLoader.listView.getItem(position)).customField;
	}

	static void waitFinished(Activity page) throws InterruptedException {
		// Polls at most 200 times at 10 ms (about 2 s), idling each time. It returns quietly on
		// timeout, so callers assert isFinishing themselves.
		for (int i = 0; i < 200 && !page.isFinishing(); i++) {
			Thread.sleep(10);
			idle();
		}
	}

	@Test
	public void feedPostedFromTheTabIsListedInItsTopic() throws Exception {
		seedFeed("老帖", "大家好，我是新人");
		MyCommunityMainSubActivity tab = openTab();
		// Only the one seeded feed is in the topic before posting.
		assertEquals(1, tab.feedListLoader.listView.getCount());

		// logged out: the edit button logs the player in before the edit page opens
		clickable(tab, EditClickListener.class).performClick();
		idle();
		// The edit page opens only after the login step, as a result request with REQUEST_EDIT.
		ShadowActivity.IntentForResult started = shadowOf(tab).getNextStartedActivityForResult();
		assertEquals(MyCommunityActivity.REQUEST_EDIT, started.requestCode);
		MyCommunityFeedEditActivity edit = Robolectric.buildActivity(MyCommunityFeedEditActivity.class, started.intent)
				.setup().get();

		// a feed with empty text is refused and the page stays
		edit.composeView.titleInput.setText("求组队");
		clickable(edit, FinishClickListener.class).performClick();
		idle();
		// A title with empty content is rejected with this toast, and the page does not finish.
		assertEquals("内容不能太短...", ShadowToast.getTextOfLatestToast());
		assertFalse(edit.isFinishing());

		edit.composeView.contentInput.setText("今晚八点排位，来两个");
		clickable(edit, FinishClickListener.class).performClick();
		// Finishing follows the post's completion, so a single idle may be too early; waitFinished
		// keeps polling.
		waitFinished(edit);
		assertTrue(edit.isFinishing());
		// The recorded request intent is passed back with the edit page's result, so the tab
		// refreshes its list.
		shadowOf(tab).receiveResult(started.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
		idle();

		assertEquals(2, tab.feedListLoader.listView.getCount());
		// The newest feed comes first: the just-posted 求组队 is ahead of the seeded 老帖.
		assertEquals("求组队", titleOf(tab, 0));
		assertEquals("老帖", titleOf(tab, 1));
	}

	@Test
	public void searchListsTheFeedsThatHoldTheKeyword() {
		seedFeed("AK47怎么压枪", "压枪要点");
		seedFeed("新地图", "沙漠灰");
		MyCommunityMainSubActivity tab = openTab();
		assertEquals(2, tab.feedListLoader.listView.getCount());

		// The inputer's second child is clicked to run the search on the typed keyword.
		tab.searchInputer.getEditText().setText("压枪");
		tab.searchInputer.getChildAt(1).performClick();
		idle();
		// Only the seeded feed whose title and text contain 压枪 remains after the search.
		assertEquals(1, tab.feedListLoader.listView.getCount());
		assertEquals("AK47怎么压枪", titleOf(tab, 0));
	}

	@Test
	public void feedOpensWithItsCommentsAndTakesACommentAndAReply() {
		seedFeed("新地图", "沙漠灰", "不错", "太大了");
		MyCommunityMainSubActivity tab = openTab();
		MyCommunityFeedDetailActivity detail = openFeed(tab, 0);
		MyCommunityFeedDetailActivity.DetailView view = detail.detailView;
		assertEquals("新地图", view.feedView.titleView.getText().toString());
		assertEquals(2, view.commentList.commentListView.getCount());
		assertEquals(View.GONE, view.commentList.findViewById(R.id.loading).getVisibility());
		// Comments are listed newest first: 太大了 was posted after 不错, so it is item 0.
		assertEquals("太大了", ((Comment) view.commentList.commentListView.getItem(0)).text);

		view.commentButton.performClick();
		view.commentInput.getEditText().setText("周末试试");
		view.commentInput.findViewById(R.id.edit_ok).performClick();
		idle();
		// After sending, the count goes from 2 to 3, the new comment is on top, the comment
		// button's label follows the count and the input is hidden.
		assertEquals(3, view.commentList.commentListView.getCount());
		assertEquals("周末试试", ((Comment) view.commentList.commentListView.getItem(0)).text);
		assertEquals("3", view.commentButton.getLabel());
		assertFalse(view.isInputVisible());

		// a tap on a comment answers it, quoting it
		view.commentList.commentListView.onItemClick(null, null, 1 + 2, 0);
		assertEquals("回复 " + ((Comment) view.commentList.commentListView.getItem(2)).creator.name,
				view.commentInput.getEditText().getHint().toString());
		view.commentInput.getEditText().setText("同意");
		view.commentInput.findViewById(R.id.edit_ok).performClick();
		idle();
		Comment reply = (Comment) view.commentList.commentListView.getItem(0);
		assertEquals("同意", reply.text);
		// The reply keeps the quoted comment's text in customField.
		assertEquals("不错", reply.customField);
		// After a reply is sent, the hint returns to the plain prompt.
		assertEquals("我想说...", view.commentInput.getEditText().getHint().toString());

		closeFeed(tab, detail);
		// The count is 2 seeded plus 2 added comments. It reaches the list row only through the
		// result handed back by closeFeed.
		assertEquals(4, ((FeedItem) tab.feedListLoader.listView.getItem(0)).commentCount);
	}

	@Test
	public void likeAndFavouriteToggleAndReachTheList() {
		seedFeed("新地图", "沙漠灰");
		MyCommunityMainSubActivity tab = openTab();
		MyCommunityFeedDetailActivity detail = openFeed(tab, 0);
		MyCommunityFeedDetailActivity.DetailView view = detail.detailView;
		assertEquals("0", view.likeButton.getLabel());

		view.likeButton.performClick();
		idle();
		assertEquals("1", view.likeButton.getLabel());
		view.favoriteButton.performClick();
		idle();
		// Each tap on favourite flips detail.feed.isCollected; two taps bring it back to false.
		assertTrue(detail.feed.isCollected);
		view.favoriteButton.performClick();
		idle();
		assertFalse(detail.feed.isCollected);

		closeFeed(tab, detail);
		FeedItem row = (FeedItem) tab.feedListLoader.listView.getItem(0);
		// The list row takes the like state and count from the detail's result, not from a reload.
		assertTrue(row.isLiked);
		assertEquals(1, row.likeCount);

		// opened again, the like is still there and a second tap takes it back
		view = openFeed(tab, 0).detailView;
		// The reopened detail starts liked, so this tap takes the like back and the label drops
		// from 1 to 0.
		view.likeButton.performClick();
		idle();
		assertEquals("0", view.likeButton.getLabel());
	}

	@Test
	public void shuiquBoardListsItsMessage() {
		MyCommunityMainSubActivity tab = openTab();
		View board = clickable(tab, ChatClickListener.class);
		board.performClick();
		Intent it = shadowOf(tab).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), it.getComponent().getClassName());
		// The extra's key is the R.string.id resource text, and its value is the id built in
		// openTab.
		assertEquals(AppUtils.getString(R.string.game_name) + "助手_shuiqu", it.getStringExtra(AppUtils.getString(R.string.id)));

		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, it).setup().get();
		idle();
		UMEmojiTextInputer inputer = findAll(chat.getWindow().getDecorView(), UMEmojiTextInputer.class,
				new ArrayList<UMEmojiTextInputer>()).get(0);
		inputer.getEditText().setText("有人一起玩吗");
		inputer.findViewById(R.id.edit_ok).performClick();
		idle();
		// Sending from the inputer adds the message as the first and only item of the board's
		// ChatList.
		ChatList list = findAll(chat.getWindow().getDecorView(), ChatList.class, new ArrayList<ChatList>()).get(0);
		assertEquals(1, list.getCount());
		assertEquals("有人一起玩吗", ((CommentItem) list.getItem(0)).getContent());
	}

	/** The 水区 board, opened by its button on the 玩友圈 tab. */
	public static ChatActivity openShuiqu() {
		MyCommunityMainSubActivity tab = openTab();
		clickable(tab, ChatClickListener.class).performClick();
		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(tab).getNextStartedActivity())
				.setup().get();
		idle();
		return chat;
	}

	@Test
	public void userCentreFromTheShuiquLoginIconLogsInAndOut() {
		ChatActivity chat = openShuiqu();
		View login = null;
		// The listener is matched by its simple class name. The loop keeps the last matching view
		// in pre-order.
		for (View v : findAll(chat.getWindow().getDecorView(), View.class, new ArrayList<View>())) {
			Object l = shadowOf(v).getOnClickListener();
			if (l != null && l.getClass().getSimpleName().equals("UserCenterClickListener")) {
				login = v;
			}
		}
		login.performClick();
		MyCommunityUserCenterActivity centre = Robolectric.buildActivity(MyCommunityUserCenterActivity.class,
				shadowOf(chat).getNextStartedActivity()).setup().get();
		// With no user logged in, the centre's action button offers 登录.
		assertEquals("登录", centre.actionButton.getText().toString());

		centre.actionButton.performClick();
		idle();
		assertEquals("退出登录", centre.actionButton.getText().toString());
		// After login, the name shown is the one CommConfig holds for the logged-in user.
		assertEquals(CommConfig.getConfig().loginedUser.name,
				((TextView) centre.userInfo.findViewById(R.id.user_name)).getText().toString());
		// Logging out takes effect at once: no idle is run before the button text and CommConfig
		// are checked.
		centre.actionButton.performClick();
		assertEquals("登录", centre.actionButton.getText().toString());
		assertNull(CommConfig.getConfig().loginedUser);
	}

	@Test
	public void deletedFeedClosesTheDetailPageAndLeavesTheList() {
		seedFeed("新地图", "沙漠灰");
		MyCommunityMainSubActivity tab = openTab();
		// editPosition points at row 0, because the detail here is started directly rather than
		// through a row tap.
		tab.editPosition = 0;
		// An empty FeedItem is passed as the page's data.
		FeedItem gone = new FeedItem();
		Bundle b = MyPageActivity.createBundle("");
		b.putParcelable(AppUtils.getString(R.string.activity_data), gone);
		Intent it = new Intent(tab, MyCommunityFeedDetailActivity.class).putExtras(b);
		tab.startActivityForResult(it, MyCommunityActivity.REQUEST_DETAIL);
		MyCommunityFeedDetailActivity detail = Robolectric.buildActivity(MyCommunityFeedDetailActivity.class, it)
				.setup().get();
		// On this feed the detail page shows the feed-deleted toast and finishes during setup,
		// without building its detailView.
		assertEquals(AppUtils.getString(R.string.umeng_comm_feed_deleted), ShadowToast.getTextOfLatestToast());
		assertTrue(detail.isFinishing());
		assertNull(detail.detailView);
		shadowOf(tab).receiveResult(it, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
		// Once the result is handled, row 0 still holds the seeded feed.
		assertEquals("新地图", titleOf(tab, 0));
	}
}
