/*
 * Holds the Topic2 record and turns it into the HTML that the topic web views load. Topic2 can be
 * filled from a cursor row or loaded from the local_topic table by id, by type and title, or by
 * any query, and buildContentHtml wraps its content in a text style with an optional centred title
 * and right-aligned date.
 */
package com.jalletia.topic;

import android.database.Cursor;
import android.text.TextUtils;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyDBManager;
import com.jalletia.util.R;

public class TopicData
{
    public static final String EMPTY = "";

    public static class Topic2
    {
        /**
         * All fields start as empty strings, so a topic that no query filled still renders as
         * empty text.
         */
        public String title = "";

        public String date = "";

        public String author = "";

        public String content = "";

        /**
         * Reads all four fields by column name, so the cursor must include author, title, content
         * and date.
         */
        public void fillFromCursor(Cursor cursor)
        {
            this.author = MyDBManager.getString(cursor, "author");
            this.title = MyDBManager.getString(cursor, "title");
            this.content = MyDBManager.getString(cursor, "content");
            this.date = MyDBManager.getString(cursor, "date");
        }
        
        public static Topic2 loadById(int id) {
            return loadBySql(String.format(
                    "select * from local_topic where id = %d", id));
        }

        public static Topic2 loadBySql(String sql)
        {
            Topic2 topic = new Topic2();
            // TopicFieldsCallback fills only title and content; date and author stay empty.
            MyDBManager.query(sql, new TopicFieldsCallback(topic));
            return topic;
        }

        public static Topic2 loadByTypeAndTitle(String type, String title)
        {
            // Reads local_topic, not the tbl_topic table that TopicDao writes.
            return loadBySql(String.format(
                    "select * from local_topic where title = %s and type = %s",
                    MyDBManager.quote(title), MyDBManager.quote(type)));
        }
    }

    public static String buildContentHtml(Topic2 topic, boolean removeHref,
            boolean showHeader)
    {
        // The %% in the format gives a literal %, so the output reads line-height:180%; the text
        // color comes from a string resource.
        String fontStyle = String.format(
                "<style>body {color:%s; line-height:180%%}</style>",
                AppUtils.getString(R.string.font_zheng_wen2));
        StringBuilder html = new StringBuilder();
        html.append(fontStyle);
        if (showHeader)
        {
            html.append(String
                    .format(
                            "<h3 align=\"center\"><font color=\"#663300\">%s</font></h3>",
                            htmlText(topic.title)));
            html.append(String
                    .format(
                            "<p align=\"right\"><h7><font color=\"#946a3f\">%s   </font></h7></p>",
                            htmlText(topic.date)));
        }
        if (removeHref)
        {
            // Every occurrence of href is renamed, so <a href="x"> becomes <a hxrxexf="x"> and is
            // no longer a link; the same text elsewhere in the content changes too.
            html.append(topic.content.replace("href", "hxrxexf"));
        }
        else
        {
            html.append(topic.content);
        }
        return html.toString();
    }

    public static String buildHtml(Topic2 topic)
    {
        return buildContentHtml(topic, true, true);
    }

    private static String htmlText(String text)
    {
        // Escapes HTML special characters for the header; null passes through as null.
        return text == null ? null : TextUtils.htmlEncode(text);
    }
}
