/*
 * Loads a topic page from one of two URL forms and converts its body, including embedded players,
 * into a Topic2. loadTopic checks the URL against two patterns: www URLs go to parseVideoPage and
 * m URLs go to parseArticlePage. Each parser cuts a content node, removes the video1 div, then
 * runs filterHtmlNodes twice with different node types and player parsers. The delete_url_link
 * extra read in onCreate, together with the history size, decides in processContent whether links
 * are escaped. startContent and startContentKeepLink package the title, URL and that flag for
 * launching.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicData;
import com.jalletia.topic.TopicData.Topic2;
import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;
import com.jalletia.video_topic.VideoTopicContentActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class YXBTopicContentActivity extends TopicContentActivity {


    /**
     * Defaults to true when the launching intent lacks the extra, so links are escaped unless a
     * caller passes false.
     */
    boolean deleteUrlLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deleteUrlLink = getIntent().getBooleanExtra(
                AppUtils.getString(R.string.delete_url_link), true);
        setWebViewListener(new YXBTopicLinkHandler(this));
    }

    @Override
    public String processContent(String content) {
        // Links stay intact only while history is empty and deleteUrlLink is false; once history
        // holds any entry, content is escaped.
        if(history.size() != 0 || deleteUrlLink) {
            return escapeHref(content);
        } else {
            return content;
        }
    }

    @Override
    public TopicData.Topic2 loadTopic(String url, int pageNo) throws Exception {
        Topic2 topic = null;
        // A URL matching neither pattern leaves topic null, and null is returned.
        if(isWwwMjUrl(url)) {
            topic = parseVideoPage(url);
        } else if(isMobileMjUrl(url)) {
            topic = parseArticlePage(url);
        }
        return topic;
    }

    TopicData.Topic2 parseVideoPage(String url) {
        Topic2 topic = new Topic2();
        Document document = new HtmlParser(url).parse();

        try {
            topic.title = getTopicTitle();
            // The date is the text between the first ">" and "&nbsp" in the element's HTML.
            topic.date = StringUtils.substringBetween(document
                            .select("div.title > p > i").first().outerHtml()
                    , ">", "&nbsp");

        } catch (Exception e) {
            topic.title = getTopicTitle();
        }

        Element contentNode = document.select("div.vbd").first();
        contentNode.select("div[id=video1]").remove();

        // The first pass handles TYPE_YOUKU script nodes with YXBTopicPlayerTwoParser; its HTML
        // output is reparsed with Jsoup so the second pass can handle TYPE_TENCENT nodes with
        // YXBTopicPlayerOneParser.
        topic.content = filterHtmlNodes(this, contentNode,
                VideoTopicContentActivity.VideoNodeType.TYPE_YOUKU, "script",
                new YXBTopicPlayerTwoParser(this));

        topic.content = filterHtmlNodes(this, Jsoup.parse(topic.content),
                VideoTopicContentActivity.VideoNodeType.TYPE_TENCENT, "script",
                new YXBTopicPlayerOneParser(this));
        topic.content = removeSubstring(topic.content, "以上");

        return topic;
    }

    TopicData.Topic2 parseArticlePage(String url) {
        Topic2 topic = new Topic2();
        Document document = new HtmlParser(url).parse();

        try {
            topic.title = getTopicTitle();
            topic.date = document.select("div.title > p > span").first().text();

        } catch (Exception e) {
            topic.title = getTopicTitle();
        }

        Element contentNode = document.select("div.article").first();
        contentNode.select("div[id=video1]").remove();
        // Same two-pass filtering as parseVideoPage, but on div.article and with the Alt parsers.
        topic.content = filterHtmlNodes(this, contentNode,
                VideoTopicContentActivity.VideoNodeType.TYPE_YOUKU, "script",
                new YXBTopicPlayerTwoParserAlt(this));

        topic.content = filterHtmlNodes(this, Jsoup.parse(topic.content),
                VideoTopicContentActivity.VideoNodeType.TYPE_TENCENT, "script",
                new YXBTopicPlayerOneParserAlt(this));
        topic.content = removeSubstring(topic.content, "以上");

        return topic;
    }

    private static boolean isWwwMjUrl(String url) {
        // matches() tests the whole string, so only an http URL whose part between /mj/ and html
        // is digits and underscores passes, e.g. /mj/123_4.html.
        return url.matches("http://www\\.yxbao\\.com/mj/[0-9_]*.html");
    }

    private static boolean isMobileMjUrl(String url) {
        return url.matches("http://m\\.yxbao\\.com/mj/[0-9_]*.html");
    }

    public static boolean isMjUrl(String url) {
        return isWwwMjUrl(url) || isMobileMjUrl(url);
    }

    public static void startContentKeepLink(Context context, String title,
                                            String url, Class<?> targetActivity) {
        // Passes false, so the opened page keeps its links.
        startContent(context, title, url, false, targetActivity);
    }

    /**
     * deleteLink is stored under the delete_url_link key that onCreate reads back.
     */
    public static void startContent(Context context, String title,
                                     String url, boolean deleteLink,
                                     Class<?> targetActivity) {
        Bundle args = createBundle(title);
        args.putString(AppUtils.getString(R.string.url), url);
        args.putBoolean(AppUtils.getString(R.string.delete_url_link), deleteLink);
        AppUtils.startActivity(context, targetActivity, args);
    }



}
