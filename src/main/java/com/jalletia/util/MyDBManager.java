/*
 * Keeps one shared SQLiteDatabase for the app and opens it on demand through getDatabase. On first
 * use it creates the tables by running the statements of the schema.sql asset. getDatabase reopens
 * when the database is missing, closed or was opened for a different Context than the current one.
 * query and getMax run raw SQL and close their cursors; quote and joinQuoted build SQL literals.
 */
package com.jalletia.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 应用的SQLite数据库（武器、角色、天赋、道具、本地攻略和视频、收藏的攻略）。
 * 第一次用到时创建，表结构来自assets中的schema.sql；需要时自动打开。
 */
public class MyDBManager {

	public static final String DB_NAME = "cfsy.db";
	static final String SCHEMA_ASSET = "schema.sql";

	/**
	 * 查询结果每一行回调一次。
	 */
	public interface CursorCallback {
		void onRow(Cursor c);
	}

	private static Context context;
	private static SQLiteDatabase database;
	// 打开database所用的Context
	private static Context openedFor;

	static class Helper extends SQLiteOpenHelper {
		private final Context ctx;

		Helper(Context ctx) {
			// The version stays 1 and onUpgrade does nothing, so tables are built only by onCreate
			// on a new file.
			super(ctx, DB_NAME, null, 1);
			this.ctx = ctx;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Splits at every semicolon, so no statement in schema.sql may contain one inside a
			// string.
			for (String statement : readSchema(ctx).split(";")) {
				// 去掉注释行后执行
				String sql = statement.replaceAll("(?m)^\\s*--.*$", "").trim();
				// Blank pieces, such as the one after the final semicolon, are skipped.
				if (sql.length() > 0) {
					db.execSQL(sql);
				}
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	static String readSchema(Context ctx) {
		try {
			InputStream in = ctx.getAssets().open(SCHEMA_ASSET);
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				int n;
				while ((n = in.read(buf)) > 0) {
					out.write(buf, 0, n);
				}
				// Decoded only after all bytes are read, so a multi-byte character split across
				// buffers stays whole.
				return out.toString("UTF-8");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("no " + SCHEMA_ASSET + " in assets", e);
		}
	}

	/**
	 * 启动画面调用：记下Context并打开数据库（第一次时按表结构创建）。
	 * 后两个参数是欢迎图片的表名和图片列表，本应用没有欢迎图片（列表为空），不用。
	 */
	public static void load(Context ctx, String picTable, ArrayList<AppUtils.FilterOption> pics) {
		// Keeping the application context stops the static field from holding the calling
		// activity.
		context = ctx.getApplicationContext();
		open();
	}

	public static void open() {
		getDatabase();
	}

	/**
	 * 正在运行的Application的数据库（取不到Application时用load传入的Context）。
	 */
	public static synchronized SQLiteDatabase getDatabase() {
		Context app = AppContext.get();
		Context ctx = app != null ? app : context;
		// Compared by identity: a different Context object than last time reopens the database,
		// even for the same file.
		if (database == null || !database.isOpen() || openedFor != ctx) {
			close();
			database = new Helper(ctx).getWritableDatabase();
			openedFor = ctx;
		}
		return database;
	}

	public static synchronized void close() {
		if (database != null) {
			database.close();
			database = null;
		}
	}

	/**
	 * 执行查询，每行调用一次callback，最后关闭游标。
	 */
	public static void query(String sql, CursorCallback callback) {
		Cursor c = getDatabase().rawQuery(sql, null);
		try {
			while (c.moveToNext()) {
				callback.onRow(c);
			}
		} finally {
			c.close();
		}
	}

	public static String getString(Cursor c, String column) {
		return c.getString(c.getColumnIndex(column));
	}

	public static int getInt(Cursor c, String column) {
		return c.getInt(c.getColumnIndex(column));
	}

	/**
	 * SQL字符串常量：两边加单引号，内部的单引号写两次；null为NULL。
	 */
	public static String quote(String value) {
		if (value == null) {
			return "NULL";
		}
		// Example: it's becomes 'it''s'.
		return "'" + value.replace("'", "''") + "'";
	}

	/**
	 * in (...) 用的列表：逐个quote后以逗号连接。
	 */
	public static String joinQuoted(ArrayList<String> values) {
		StringBuilder sb = new StringBuilder();
		// Example: [a, b'c] gives 'a','b''c'; an empty list gives an empty string.
		for (int i = 0; i < values.size(); i++) {
			if (i > 0) {
				sb.append(",");
			}
			sb.append(quote(values.get(i)));
		}
		return sb.toString();
	}

	/**
	 * 表中某列的最大值，空表为0。
	 */
	public static int getMax(String table, String column) {
		Cursor c = getDatabase().rawQuery("select max(" + column + ") from " + table, null);
		try {
			// max() yields a single row, so moveToFirst normally succeeds and column 0 holds the
			// maximum.
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
		}
	}
}
