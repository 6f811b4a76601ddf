package com.umeng.socialize.controller;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.umeng.comm.core.beans.CommConfig;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.socialize.bean.UMComment;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Part of the stand-in for Umeng social (see UMSocialService): the local "server". Comments and
 * likes live in the SQLite database "umeng_social.db" of the application (tables comments and
 * likes, keyed by descriptor); this device's anonymous user account (id and name) in the
 * SharedPreferences "umeng_social".
 */
class SocialStore extends SQLiteOpenHelper {
	static final String DB_NAME = "umeng_social.db";
	static final String PREFS = "umeng_social";
	/** Comments per page of getComments. */
	static final int PAGE_SIZE = 20;
	/** The icon URL of a user without an avatar. */
	static final String NO_ICON = "http://fake_icon";

	private final Context context;

	SocialStore(Context context) {
		super(context.getApplicationContext(), DB_NAME, null, 1);
		this.context = context.getApplicationContext();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE comments (_id INTEGER PRIMARY KEY AUTOINCREMENT, entity TEXT NOT NULL,"
				+ " text TEXT, uid TEXT, uname TEXT, icon TEXT, time INTEGER NOT NULL)");
		db.execSQL("CREATE INDEX comments_entity_time ON comments (entity, time)");
		db.execSQL("CREATE TABLE likes (entity TEXT PRIMARY KEY, count INTEGER NOT NULL, liked INTEGER NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	int commentCount(String entity) {
		Cursor c = getReadableDatabase().rawQuery(
				"SELECT COUNT(*) FROM comments WHERE entity = ?", new String[] { entity });
		try {
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
		}
	}

	/** {liked (0/1), count} of the entity's likes. */
	int[] likes(String entity) {
		Cursor c = getReadableDatabase().rawQuery(
				"SELECT liked, count FROM likes WHERE entity = ?", new String[] { entity });
		try {
			return c.moveToFirst() ? new int[] { c.getInt(0), c.getInt(1) } : new int[] { 0, 0 };
		} finally {
			c.close();
		}
	}

	/** Turns this user's like of the entity over, counting it in or out. */
	void toggleLike(String entity) {
		int[] like = likes(entity);
		boolean liked = like[0] == 0;
		ContentValues v = new ContentValues();
		v.put("entity", entity);
		v.put("liked", liked ? 1 : 0);
		v.put("count", Math.max(0, like[1] + (liked ? 1 : -1)));
		getWritableDatabase().insertWithOnConflict("likes", null, v, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/**
	 * Stores the comment from this device's user, filling in its user fields and a time later
	 * than every earlier comment on the entity.
	 */
	void addComment(String entity, UMComment comment) {
		long time = System.currentTimeMillis();
		Cursor c = getReadableDatabase().rawQuery(
				"SELECT MAX(time) FROM comments WHERE entity = ?", new String[] { entity });
		try {
			if (c.moveToFirst() && !c.isNull(0) && c.getLong(0) >= time) {
				time = c.getLong(0) + 1;
			}
		} finally {
			c.close();
		}
		String[] user = user();
		comment.f = user[0];
		comment.e = user[1];
		comment.d_3 = NO_ICON;
		comment.h = time;
		ContentValues v = new ContentValues();
		v.put("entity", entity);
		v.put("text", comment.a);
		v.put("uid", comment.f);
		v.put("uname", comment.e);
		v.put("icon", comment.d_3);
		v.put("time", comment.h);
		getWritableDatabase().insert("comments", null, v);
	}

	/**
	 * A page of the entity's comments, newest first: the newest ones for a cursor of -1, else
	 * those posted before the cursor time.
	 */
	List<UMComment> comments(String entity, long sinceTime) {
		Cursor c;
		if (sinceTime == -1) {
			c = getReadableDatabase().rawQuery(
					"SELECT text, uid, uname, icon, time FROM comments WHERE entity = ?"
							+ " ORDER BY time DESC LIMIT " + PAGE_SIZE, new String[] { entity });
		} else {
			c = getReadableDatabase().rawQuery(
					"SELECT text, uid, uname, icon, time FROM comments WHERE entity = ? AND time < ?"
							+ " ORDER BY time DESC LIMIT " + PAGE_SIZE,
					new String[] { entity, String.valueOf(sinceTime) });
		}
		List<UMComment> list = new ArrayList<UMComment>();
		try {
			while (c.moveToNext()) {
				UMComment comment = new UMComment();
				comment.a = c.getString(0);
				comment.f = c.getString(1);
				comment.e = c.getString(2);
				comment.d_3 = c.getString(3);
				comment.h = c.getLong(4);
				list.add(comment);
			}
		} finally {
			c.close();
		}
		return list;
	}

	/**
	 * {id, name} of this device's user: the account logged in through the community stand-in
	 * when there is one, else an anonymous account made on first use: an eight-digit id and the
	 * name "游客" + id.
	 */
	private String[] user() {
		CommUser logined = CommConfig.getConfig().loginedUser;
		if (logined != null) {
			return new String[] { logined.id, logined.name };
		}
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String uid = prefs.getString("uid", null);
		if (uid == null) {
			uid = String.valueOf(10000000 + new Random().nextInt(90000000));
			prefs.edit().putString("uid", uid).putString("uname", "游客" + uid).commit();
		}
		return new String[] { uid, prefs.getString("uname", "游客" + uid) };
	}
}
