/*
 * Supplies a list screen that scrapes guide entries page by page and opens each one in
 * YXBTopicContentActivity with its links kept. loadData finds the first div.hbord block whose
 * header holds an a.bt7 link and reads the ul.gllist items under it. It keeps the 下一页 link in
 * mCurrentUrl for the next call, or calls markFinished when there is none. Page 0 must come first,
 * since only it seeds mCurrentUrl.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.HtmlParser;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class YXBTopicListActivity extends TopicListActivity {

    @Override
    public TopicListAdapter createAdapter() {
        return new YXBListAdapter(this);
    }

    public static class YXBListAdapter extends TopicListAdapter {

        String mCurrentUrl;

        public YXBListAdapter(Context context) {
            super(context);
            setCompactBrief(true);
        }

        @Override
        public void onItemSelected(AdapterView<?> parent,
                                   View v, int position, long id) {
            TopicItem item = (TopicItem) getItem(position);
            // startContentKeepLink passes false for the delete flag, so the first content page
            // shown keeps its links.
            YXBTopicContentActivity.startContentKeepLink(getContext(), item.title, item.link, YXBTopicContentActivity.class);
        }

        @Override
        public Object loadData(String url, int page) {
            if(page == 0) {
                mCurrentUrl = url;
            }

            Document document = new HtmlParser(mCurrentUrl).parse();
            // If no block matches, first() returns null and the call throws before any item is
            // read.
            Elements lis = document
                    .select("div.hbord:has(div.hd:has(a.bt7))")
                    .first().select("ul.gllist > li");
            ArrayList<TopicItem> items = new ArrayList<>();
            for(Element li : lis) {
                items.add(parseItem(li));
            }

            Element pageNode = document.select("a:contains(下一页)").first();
            // Loading ends when the 下一页 anchor is missing or has no href; otherwise its href is
            // used as written.
            if(pageNode == null || !pageNode.hasAttr("href")) {
                markFinished();
            } else {
                mCurrentUrl = pageNode.attr("href");
            }
            return items;
        }


        TopicItem parseItem(Element li) {
            TopicItem item = new TopicItem();
            Element link = li.select("div > a").first();
            item.link = link.attr("href");
            item.title = link.text();
            try {
                // Square brackets around the date are stripped, so [x] becomes x; a missing span
                // throws, is swallowed, and leaves the date unset.
                item.date = li.select("span").first().text().replace("[", "").replace("]", "");
            } catch (Exception  e) {
            }
            return item;
        }


    }
}
