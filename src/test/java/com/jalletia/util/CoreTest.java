/*
 * Tests MyDBManager and the helpers around it against a real SQLite database that Robolectric runs
 * in-process. Each database test gets its handle from MyDBManager.getDatabase, directly or through
 * TopicDao, and the after-hook closes it, so no handle is shared between tests. The tests write
 * rows with bound arguments, then read them back only through the helpers under test. The last two
 * tests use no database.
 */
package com.jalletia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalletia.topic.TopicDao;
import com.jalletia.topic.TopicData.Topic2;
import com.jalletia.topic.TopicListAdapter.TopicItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The framework rules the jobs rest on: the database made on first use from the shipped schema,
 * quoting and the in-list, the per-row callback, and resources read before any init.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

	/**
	 * MyDBManager holds its handle statically, so it is closed after every test; a later test's
	 * getDatabase then opens it again instead of reusing this one.
	 */
	@After
	public void closeDatabase() {
		MyDBManager.close();
	}

	@Test
	public void databaseIsCreatedOnFirstUseWithTheColumnsTheCodeReads() {
		// Each query names exactly the columns the code reads, so a missing table or column makes
		// rawQuery throw and the failure carries that SQL. A count of 0 shows that every table
		// starts empty.
		SQLiteDatabase db = MyDBManager.getDatabase();
		String[] selects = {
				"select name, name_py, icon, info, type from jiaose",
				"select name, name_py, icon, info, type from weapon",
				"select name, icon, info, type from talent",
				"select name, icon, info, type from tool",
				"select id, type, title, content from local_topic",
				"select vid, date, title, imgmiddle, totaltime, playtimes, type from local_video",
				"select id, title, date, author, content from tbl_topic" };
		for (String sql : selects) {
			Cursor c = db.rawQuery(sql, null);
			assertEquals(sql, 0, c.getCount());
			c.close();
		}
	}

	@Test
	public void inListQuotesEachNameAndCallsBackOncePerRowThenClosesTheCursor() {
		SQLiteDatabase db = MyDBManager.getDatabase();
		// Bound arguments store "Tom's M4" with its apostrophe unchanged, with icons 7, 8 and 9,
		// so only quote and joinQuoted can break on it.
		for (Object[] row : new Object[][] { { "AK47", 7 }, { "Tom's M4", 8 }, { "AWM", 9 } }) {
			db.execSQL("insert into weapon (name, icon) values (?, ?)", row);
		}
		assertEquals("'Tom''s M4'", MyDBManager.quote("Tom's M4"));
		// The in-list holds three names, and "none" matches no row, so exactly two rows must come
		// back: the quoted apostrophe name with icon 8 and AWM with icon 9.
		String sql = String.format("select * from weapon where name in (%s)",
				MyDBManager.joinQuoted(new ArrayList<String>(Arrays.asList("Tom's M4", "AWM", "none"))));
		final ArrayList<String> rows = new ArrayList<String>();
		// Keeps the cursor passed to onRow, so the test can check after query returns that query
		// closed it.
		final Cursor[] seen = new Cursor[1];
		MyDBManager.query(sql, new MyDBManager.CursorCallback() {
			@Override
			public void onRow(Cursor c) {
				seen[0] = c;
				rows.add(MyDBManager.getString(c, "name") + "=" + MyDBManager.getInt(c, "icon"));
			}
		});
		assertEquals(Arrays.asList("Tom's M4=8", "AWM=9"), rows);
		assertTrue(seen[0].isClosed());
	}

	@Test
	public void savedTopicsTakeNewIdsAndSurviveQuotesInTheirText() {
		Topic2 topic = new Topic2();
		topic.title = "Jack's \"guide\"";
		topic.author = "site";
		topic.date = "2015-01-02";
		topic.content = "<p>it's</p>";
		// An empty table gives a maximum id of 0. Saving the same topic twice must leave one row
		// with id 1, so the second save adds no duplicate.
		assertEquals(0, MyDBManager.getMax(TopicDao.TABLE_NAME, "id"));
		TopicDao.save(topic);
		TopicDao.save(topic);
		assertTrue(TopicDao.exists(topic));
		assertEquals(1, MyDBManager.getMax(TopicDao.TABLE_NAME, "id"));
		// Reads back by the author value and expects the title with both quote kinds unchanged.
		ArrayList<TopicItem> saved = TopicDao.queryTopics("site");
		assertEquals(1, saved.size());
		assertEquals("Jack's \"guide\"", saved.get(0).title);
		TopicDao.delete(topic);
		assertFalse(TopicDao.exists(topic));
	}

	@Test
	public void unicodeEscapedTextDecodesBack() {
		// The round trip covers an ASCII letter, a space and a CJK character.
		assertEquals("A 中", StringUtils.fromUnicodeEscape(StringUtils.toUnicodeEscape("A 中")));
	}

	@Test
	public void resourcesAreReadInStaticInitialisersBeforeInit() {
		// No init call is made, so these values must already be set from resources in static
		// fields when the class loads.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.font_zheng_wen2),
				StringUtils.BODY_FONT2);
		assertEquals(RuntimeEnvironment.getApplication().getResources()
				.getDimensionPixelSize(R.dimen.normal_font_size), AppUtils.getDimen(R.dimen.normal_font_size));
	}
}
