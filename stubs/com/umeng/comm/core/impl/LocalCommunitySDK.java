/*
 * Stand-in for Umeng's community server: the CommunitySDK that CommunityFactory hands out. It keeps topics,
 * feeds, comments, likes, favourites and users in the SQLite database "umeng_comm.db" of the app and the
 * login state in the SharedPreferences "umeng_comm". Requests do their work at once and answer through the
 * listener on the main thread. Lists come newest first in pages of PAGE_SIZE; a page's nextPageUrl is
 * "umengcomm://<list>?q=<topic id, keyword, user id or feed id>&page=<n>".
 */
package com.umeng.comm.core.impl;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.listeners.FetchListener;
import com.umeng.comm.core.nets.Response;
import com.umeng.comm.core.nets.responses.CommentResponse;
import com.umeng.comm.core.nets.responses.FeedItemResponse;
import com.umeng.comm.core.nets.responses.FeedsResponse;
import com.umeng.comm.core.nets.responses.LoginResponse;
import com.umeng.comm.core.nets.responses.PostCommentResponse;
import com.umeng.comm.core.nets.responses.TopicResponse;

import org.json.JSONArray;
import org.json.JSONException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

final class LocalCommunitySDK extends SQLiteOpenHelper implements CommunitySDK {
	static final int PAGE_SIZE = 10;
	/** errCode: nobody is logged in. */
	static final int ERR_NOT_LOGGED_IN = 1;
	/** errCode: the feed or comment named is not in the store. */
	static final int ERR_NOT_FOUND = 2;

	private static final String COMMENTS = "comments";
	private static final String TOPIC_FEEDS = "topic_feeds";
	private static final String SEARCH_FEEDS = "search_feeds";
	private static final String USER_FEEDS = "user_feeds";

	private static final String FEED_COLUMNS = "f.id, f.creator_id, f.text, f.custom_field, f.type, f.images, f.create_time";
	private static final String COMMENT_COLUMNS = "id, feed_id, creator_id, reply_user_id, text, custom_field, create_time";

	final Context appContext;
	private final SharedPreferences prefs;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	LocalCommunitySDK(Context appContext) {
		super(appContext, "umeng_comm.db", null, 1);
		this.appContext = appContext;
		prefs = appContext.getSharedPreferences("umeng_comm", Context.MODE_PRIVATE);
		CommConfig.getConfig().loginedUser = prefs.getBoolean("logined", false)
				? readUser(getReadableDatabase(), prefs.getString("user_id", null)) : null;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE users (id TEXT PRIMARY KEY, name TEXT, icon_url TEXT, permisson TEXT)");
		db.execSQL("CREATE TABLE topics (id TEXT PRIMARY KEY, name TEXT)");
		db.execSQL("CREATE TABLE feeds (id TEXT PRIMARY KEY, creator_id TEXT, text TEXT, custom_field TEXT,"
				+ " type INTEGER, images TEXT, create_time INTEGER)");
		db.execSQL("CREATE TABLE feed_topics (feed_id TEXT, topic_id TEXT, PRIMARY KEY (feed_id, topic_id))");
		db.execSQL("CREATE TABLE comments (id TEXT PRIMARY KEY, feed_id TEXT, creator_id TEXT, reply_user_id TEXT,"
				+ " text TEXT, custom_field TEXT, create_time INTEGER)");
		db.execSQL("CREATE TABLE likes (feed_id TEXT, user_id TEXT, PRIMARY KEY (feed_id, user_id))");
		db.execSQL("CREATE TABLE favorites (feed_id TEXT, user_id TEXT, PRIMARY KEY (feed_id, user_id))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// ---- requests

	@Override
	public void login(FetchListener<LoginResponse> listener) {
		SQLiteDatabase db = getWritableDatabase();
		CommUser user = readUser(db, prefs.getString("user_id", null));
		if (user == null) {
			// 本机用户, 第一次登录时生成
			user = new CommUser();
			user.id = newId();
			user.name = "玩家" + user.id.substring(0, 6);
			user.iconUrl = "";
			user.permisson = CommUser.Permisson.COMMON;
			saveUser(db, user);
			prefs.edit().putString("user_id", user.id).apply();
		}
		prefs.edit().putBoolean("logined", true).apply();
		CommConfig.getConfig().loginedUser = user;
		LoginResponse r = new LoginResponse();
		r.result = user;
		deliver(listener, r);
	}

	@Override
	public void logout() {
		prefs.edit().putBoolean("logined", false).apply();
		CommConfig.getConfig().loginedUser = null;
	}

	@Override
	public void fetchTopic(String name, FetchListener<TopicResponse> listener) {
		SQLiteDatabase db = getWritableDatabase();
		Topic topic = new Topic();
		topic.name = name;
		topic.id = DatabaseUtils.stringForQuery(db,
				"SELECT IFNULL(MAX(id), '') FROM topics WHERE name = ?", new String[] { name });
		if (topic.id.length() == 0) {
			topic.id = newId();
			saveTopic(db, topic);
		}
		TopicResponse r = new TopicResponse();
		r.result = topic;
		deliver(listener, r);
	}

	@Override
	public void fetchTopicFeed(String topicId, FetchListener<FeedsResponse> listener) {
		deliver(listener, feedPage(TOPIC_FEEDS, topicId, 1));
	}

	@Override
	public void searchFeed(String keyword, FetchListener<FeedsResponse> listener) {
		deliver(listener, feedPage(SEARCH_FEEDS, keyword, 1));
	}

	@Override
	public void fetchUserFeeds(String userId, FetchListener<FeedsResponse> listener) {
		deliver(listener, feedPage(USER_FEEDS, userId, 1));
	}

	@Override
	public void postFeed(FeedItem feed, FetchListener<FeedItemResponse> listener) {
		FeedItemResponse r = new FeedItemResponse();
		CommUser user = CommConfig.getConfig().loginedUser;
		if (user == null) {
			r.errCode = ERR_NOT_LOGGED_IN;
			deliver(listener, r);
			return;
		}
		SQLiteDatabase db = getWritableDatabase();
		String id = newId();
		JSONArray images = new JSONArray();
		for (ImageItem item : feed.imageUrls) {
			JSONArray urls = new JSONArray();
			urls.put(orEmpty(item.thumbnail)).put(orEmpty(item.middleImageUrl)).put(orEmpty(item.originImageUrl));
			images.put(urls);
		}
		ContentValues v = new ContentValues();
		v.put("id", id);
		v.put("creator_id", user.id);
		v.put("text", feed.text);
		v.put("custom_field", feed.customField);
		v.put("type", feed.type);
		v.put("images", images.toString());
		v.put("create_time", System.currentTimeMillis());
		db.insert("feeds", null, v);
		for (Topic topic : feed.topics) {
			saveTopic(db, topic);
			ContentValues t = new ContentValues();
			t.put("feed_id", id);
			t.put("topic_id", topic.id);
			db.insertWithOnConflict("feed_topics", null, t, SQLiteDatabase.CONFLICT_IGNORE);
		}
		r.result = readFeed(db, id);
		deliver(listener, r);
	}

	@Override
	public void fetchFeedComments(String feedId, FetchListener<CommentResponse> listener) {
		deliver(listener, commentPage(feedId, 1));
	}

	@Override
	public <T extends Response> void fetchNextPageData(String url, Class<T> responseClass,
			FetchListener<T> listener) {
		Uri uri = Uri.parse(url);
		String list = uri.getAuthority();
		String q = uri.getQueryParameter("q");
		int page = Integer.parseInt(uri.getQueryParameter("page"));
		Response r = COMMENTS.equals(list) ? commentPage(q, page) : feedPage(list, q, page);
		deliver(listener, responseClass.cast(r));
	}

	@Override
	public void postComment(Comment comment, FetchListener<PostCommentResponse> listener) {
		PostCommentResponse r = new PostCommentResponse();
		CommUser user = CommConfig.getConfig().loginedUser;
		SQLiteDatabase db = getWritableDatabase();
		if (user == null) {
			r.errCode = ERR_NOT_LOGGED_IN;
		} else if (!feedExists(db, comment.feedId)) {
			r.errCode = ERR_NOT_FOUND;
		} else {
			String id = newId();
			ContentValues v = new ContentValues();
			v.put("id", id);
			v.put("feed_id", comment.feedId);
			v.put("creator_id", user.id);
			if (comment.replyUser != null) {
				saveUser(db, comment.replyUser);
				v.put("reply_user_id", comment.replyUser.id);
			}
			v.put("text", comment.text);
			v.put("custom_field", comment.customField);
			v.put("create_time", System.currentTimeMillis());
			db.insert("comments", null, v);
		}
		deliver(listener, r);
	}

	@Override
	public void deleteComment(String commentId, FetchListener<Response> listener) {
		Response r = new Response();
		if (getWritableDatabase().delete("comments", "id = ?", new String[] { commentId }) == 0) {
			r.errCode = ERR_NOT_FOUND;
		}
		deliver(listener, r);
	}

	@Override
	public void postLike(String feedId, boolean liked, FetchListener<FeedItemResponse> listener) {
		deliver(listener, mark("likes", feedId, liked));
	}

	@Override
	public void postFavorite(String feedId, boolean favorite, FetchListener<FeedItemResponse> listener) {
		deliver(listener, mark("favorites", feedId, favorite));
	}

	// ---- store

	/** Sets or clears the logged-in user's mark (a like or a favourite) on a feed. */
	private FeedItemResponse mark(String table, String feedId, boolean on) {
		FeedItemResponse r = new FeedItemResponse();
		CommUser user = CommConfig.getConfig().loginedUser;
		SQLiteDatabase db = getWritableDatabase();
		if (user == null) {
			r.errCode = ERR_NOT_LOGGED_IN;
		} else if (!feedExists(db, feedId)) {
			r.errCode = ERR_NOT_FOUND;
		} else {
			if (on) {
				ContentValues v = new ContentValues();
				v.put("feed_id", feedId);
				v.put("user_id", user.id);
				db.insertWithOnConflict(table, null, v, SQLiteDatabase.CONFLICT_IGNORE);
			} else {
				db.delete(table, "feed_id = ? AND user_id = ?", new String[] { feedId, user.id });
			}
			r.result = readFeed(db, feedId);
		}
		return r;
	}

	private FeedsResponse feedPage(String list, String q, int page) {
		String sql;
		String[] args;
		if (TOPIC_FEEDS.equals(list)) {
			sql = "SELECT " + FEED_COLUMNS + " FROM feeds f JOIN feed_topics t ON t.feed_id = f.id WHERE t.topic_id = ?";
			args = new String[] { q };
		} else if (SEARCH_FEEDS.equals(list)) {
			sql = "SELECT " + FEED_COLUMNS + " FROM feeds f WHERE f.custom_field LIKE ? OR f.text LIKE ?";
			args = new String[] { "%" + q + "%", "%" + q + "%" };
		} else if (USER_FEEDS.equals(list)) {
			sql = "SELECT " + FEED_COLUMNS + " FROM feeds f WHERE f.creator_id = ?";
			args = new String[] { q };
		} else {
			throw new IllegalArgumentException("not a page of the community: " + list);
		}
		SQLiteDatabase db = getReadableDatabase();
		FeedsResponse r = new FeedsResponse();
		Cursor c = db.rawQuery(sql + " ORDER BY f.create_time DESC, f.rowid DESC LIMIT ? OFFSET ?",
				pageArgs(args, page));
		try {
			while (c.moveToNext()) {
				if (r.result.size() == PAGE_SIZE) {
					r.nextPageUrl = pageUrl(list, q, page + 1);
					break;
				}
				r.result.add(readFeed(db, c));
			}
		} finally {
			c.close();
		}
		return r;
	}

	private CommentResponse commentPage(String feedId, int page) {
		SQLiteDatabase db = getReadableDatabase();
		CommentResponse r = new CommentResponse();
		Cursor c = db.rawQuery("SELECT " + COMMENT_COLUMNS
				+ " FROM comments WHERE feed_id = ? ORDER BY create_time DESC, rowid DESC LIMIT ? OFFSET ?",
				pageArgs(new String[] { feedId }, page));
		try {
			while (c.moveToNext()) {
				if (r.result.size() == PAGE_SIZE) {
					r.nextPageUrl = pageUrl(COMMENTS, feedId, page + 1);
					break;
				}
				r.result.add(readComment(db, c));
			}
		} finally {
			c.close();
		}
		return r;
	}

	/** The query's arguments, then LIMIT (one more than a page, to tell if another follows) and OFFSET. */
	private static String[] pageArgs(String[] args, int page) {
		String[] all = new String[args.length + 2];
		System.arraycopy(args, 0, all, 0, args.length);
		all[args.length] = String.valueOf(PAGE_SIZE + 1);
		all[args.length + 1] = String.valueOf((page - 1) * PAGE_SIZE);
		return all;
	}

	private static String pageUrl(String list, String q, int page) {
		return new Uri.Builder().scheme("umengcomm").authority(list).appendQueryParameter("q", q)
				.appendQueryParameter("page", String.valueOf(page)).build().toString();
	}

	private FeedItem readFeed(SQLiteDatabase db, String id) {
		Cursor c = db.rawQuery("SELECT " + FEED_COLUMNS + " FROM feeds f WHERE f.id = ?", new String[] { id });
		try {
			return c.moveToFirst() ? readFeed(db, c) : null;
		} finally {
			c.close();
		}
	}

	private FeedItem readFeed(SQLiteDatabase db, Cursor c) {
		FeedItem f = new FeedItem();
		f.id = c.getString(0);
		f.creator = readUser(db, c.getString(1));
		f.text = c.getString(2);
		f.customField = c.getString(3);
		f.type = c.getInt(4);
		try {
			JSONArray images = new JSONArray(c.getString(5));
			for (int i = 0; i < images.length(); i++) {
				JSONArray urls = images.getJSONArray(i);
				f.imageUrls.add(new ImageItem(urls.getString(0), urls.getString(1), urls.getString(2)));
			}
		} catch (JSONException e) {
			throw new IllegalStateException("bad images of feed " + f.id, e);
		}
		f.createTime = formatTime(c.getLong(6));
		Topic topic;
		Cursor t = db.rawQuery("SELECT t.id, t.name FROM topics t JOIN feed_topics ft ON ft.topic_id = t.id"
				+ " WHERE ft.feed_id = ?", new String[] { f.id });
		try {
			while (t.moveToNext()) {
				topic = new Topic();
				topic.id = t.getString(0);
				topic.name = t.getString(1);
				f.topics.add(topic);
			}
		} finally {
			t.close();
		}
		String[] feedArg = new String[] { f.id };
		f.likeCount = (int) DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM likes WHERE feed_id = ?", feedArg);
		f.commentCount = (int) DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM comments WHERE feed_id = ?",
				feedArg);
		CommUser user = CommConfig.getConfig().loginedUser;
		if (user != null) {
			String[] markArgs = new String[] { f.id, user.id };
			f.isLiked = DatabaseUtils.longForQuery(db,
					"SELECT COUNT(*) FROM likes WHERE feed_id = ? AND user_id = ?", markArgs) > 0;
			f.isCollected = DatabaseUtils.longForQuery(db,
					"SELECT COUNT(*) FROM favorites WHERE feed_id = ? AND user_id = ?", markArgs) > 0;
		}
		return f;
	}

	private Comment readComment(SQLiteDatabase db, Cursor c) {
		Comment m = new Comment();
		m.id = c.getString(0);
		m.feedId = c.getString(1);
		m.creator = readUser(db, c.getString(2));
		m.replyUser = readUser(db, c.getString(3));
		m.text = c.getString(4);
		m.customField = c.getString(5);
		m.createTime = formatTime(c.getLong(6));
		return m;
	}

	private static CommUser readUser(SQLiteDatabase db, String id) {
		if (id == null) {
			return null;
		}
		Cursor c = db.rawQuery("SELECT id, name, icon_url, permisson FROM users WHERE id = ?", new String[] { id });
		try {
			if (!c.moveToFirst()) {
				return null;
			}
			CommUser u = new CommUser();
			u.id = c.getString(0);
			u.name = c.getString(1);
			u.iconUrl = c.getString(2);
			u.permisson = c.isNull(3) ? null : CommUser.Permisson.valueOf(c.getString(3));
			return u;
		} finally {
			c.close();
		}
	}

	/** Keeps a user the store has not met yet (the logged-in one, or one replied to). */
	private static void saveUser(SQLiteDatabase db, CommUser user) {
		ContentValues v = new ContentValues();
		v.put("id", user.id);
		v.put("name", user.name);
		v.put("icon_url", user.iconUrl);
		v.put("permisson", user.permisson == null ? null : user.permisson.name());
		db.insertWithOnConflict("users", null, v, SQLiteDatabase.CONFLICT_IGNORE);
	}

	private static void saveTopic(SQLiteDatabase db, Topic topic) {
		ContentValues v = new ContentValues();
		v.put("id", topic.id);
		v.put("name", topic.name);
		db.insertWithOnConflict("topics", null, v, SQLiteDatabase.CONFLICT_IGNORE);
	}

	private static boolean feedExists(SQLiteDatabase db, String feedId) {
		return DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM feeds WHERE id = ?",
				new String[] { String.valueOf(feedId) }) > 0;
	}

	private static String formatTime(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
	}

	private static String newId() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	private static String orEmpty(String s) {
		return s == null ? "" : s;
	}

	/** Answers on the main thread, after the caller has returned. */
	private <T extends Response> void deliver(final FetchListener<T> listener, final T response) {
		if (listener == null) {
			return;
		}
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(response);
			}
		});
	}
}
