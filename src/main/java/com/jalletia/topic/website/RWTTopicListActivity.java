/*
 * Supplies a list screen whose adapter scrapes one dl.hd_list page of topic links per loadData
 * call and opens a chosen item in RWTTopicContentActivity. mCurrentUrl carries state between
 * calls: page 0 seeds it from the given URL, and each later call loads the next-page link that the
 * previous call found. When a page has no 下一页 (next page) anchor, markFinished ends loading.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class RWTTopicListActivity extends TopicListActivity {

    @Override
    public TopicListAdapter createAdapter() {
        return new RWTListAdapter(this);
    }

    public static class RWTListAdapter extends TopicListAdapter {

        String mCurrentUrl;

        public RWTListAdapter(Context context) {
            super(context);
            setCompactBrief(true);
        }

        @Override
        public void onItemSelected(AdapterView<?> parent,
                                   View v, int position, long id) {
            TopicItem item = (TopicItem) getItem(position);
            Bundle args = RWTTopicContentActivity.createBundle(item.title);
            // The URL is stored under the key read from the url string resource, next to the
            // bundle built from the title.
            args.putString(AppUtils.getString(R.string.url), item.link);
            AppUtils.startActivity(getContext(), RWTTopicContentActivity.class, args);
        }

        @Override
        public Object loadData(String url, int page) {
            if (page == 0) {
                mCurrentUrl = url;
            }
            ArrayList<TopicItem> items = new ArrayList<>();
            Document document = new HtmlParser(mCurrentUrl).parse();
            Elements lis = document.select("dl.hd_list li");
            for (int i = 0, len = lis.size(); i < len; ++i) {
                items.add(parseItem(lis.get(i)));
            }

            Element nextLink = document.select("a:contains(下一页)").first();
            // Only the anchor's presence is checked here, not whether it has an href.
            if (nextLink == null) {
                markFinished();
            } else {
                mCurrentUrl = nextLink.attr("href");
            }
            return items;
        }


        TopicItem parseItem(Element li) {
            TopicItem item = new TopicItem();
            Element a = li.select("a").first();
            item.link = a.attr("href");
            item.title = a.text();
            // Only titles containing the 】 marker are rewritten, keeping what substringAfter
            // returns for that marker.
            if (item.title.contains("】")) {
                item.title = StringUtils.substringAfter(item.title, "】");
            }
            // The date comes from an optional i element; without one the date stays unset.
            Element i = li.select("i").first();
            if (i != null) {
                item.date = i.text();
            }
            return item;
        }

        /**
         * True when the literal fragment appears anywhere in the string, not only in the host
         * part.
         */
        public static boolean isAppgameUrl(String url) {
            return url.contains(".appgame.com");
        }

    }//end of RWTListAdapter
}
