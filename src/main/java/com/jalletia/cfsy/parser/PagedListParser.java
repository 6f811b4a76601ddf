/*
 * Scrapes a paged HTML topic list. Each load parses the current page into entries with a title,
 * link and brief, then stores the next page's address, or marks the list finished when no next
 * link is found. A load at position 0 resets to the given url, and later loads fetch the stored
 * address.
 */
package com.jalletia.cfsy.parser;

import android.content.Context;

import com.jalletia.topic.TopicListAdapter;
import com.jalletia.topic.website.YBYBSTopicListLoader;
import com.jalletia.util.HtmlParser;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class PagedListParser extends YBYBSTopicListLoader {

    String url;

    public PagedListParser(Context context) {
        super(context);
        this.setLoadMoreEnabled(true);
    }

    @Override
    public Object loadData(String url, int loadPos) {
        if (loadPos == 0) {
            this.url = url;
        }
        // The field is used rather than the url argument, so later loads fetch the stored next
        // page.
        Document doc = new HtmlParser(this.url, true).parse();
        // first() returns null when no div.main exists, so a page without it throws here.
        Elements liList = doc.select("div.main").first().select("div.text_la_ls1 > dl");
        int count = liList.size();
        ArrayList<TopicListAdapter.TopicItem> datas = new ArrayList<TopicListAdapter.TopicItem>();
        for (int i = 0; i < count; i++) {
            Element li = liList.get(i);
            TopicListAdapter.TopicItem item = parseItem(li);
            datas.add(item);
        }
        // The next page link is found by its 下一页 text.
        Element nextLink = doc.select("a:contains(下一页)").first();
        if (nextLink == null || !nextLink.hasAttr("href")) {
            markFinished();
        } else {
            // The href is appended to the url passed in, so it must be relative to that url.
            // Example: "base/" with href "2.html" gives "base/2.html".
            this.url = url + nextLink.attr("href");
        }
        return datas;
    }

    @Override
    protected TopicListAdapter.TopicItem parseItem(Element li) {
        TopicListAdapter.TopicItem item = new TopicListAdapter.TopicItem();
        Element a = li.select("h4 > a").first();
        item.link = a.attr("href");
        item.title = a.text();
        // get(0) throws if the entry has no p element.
        Element p = li.select("p").get(0);
        // Links with class re_com are removed first so their text stays out of the brief.
        p.select("a.re_com").remove();
        item.brief = p.text();
        return item;
    }

}
