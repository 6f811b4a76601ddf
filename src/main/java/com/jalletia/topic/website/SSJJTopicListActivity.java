/*
 * Supplies a list screen that scrapes one page of article entries per loadData call and opens a
 * chosen entry in SSJJTopicContentActivity. Items come from the li elements of the first
 * ul.listTxt under div.main, each giving a link, title, image, brief and optional date.
 * mCurrentUrl holds the page to load next. Page 0 sets it to the given URL, and each later call
 * uses the link found on the previous page until no usable next-page anchor is left.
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

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class SSJJTopicListActivity extends TopicListActivity {


    @Override
    public TopicListAdapter createAdapter() {
        return new SSJJListAdapter(this);
    }

    public static class SSJJListAdapter extends TopicListAdapter {

        public final static String BASE_URL = "http://news.4399.com";
        String mCurrentUrl;

        public SSJJListAdapter(Context context) {
            super(context);
            setIconRatio(3, 2);
        }

        @Override
        public void onItemSelected(AdapterView<?> parent,
                                   View v, int position, long id) {
            TopicItem item = (TopicItem) getItem(position);
            Bundle args = SSJJTopicContentActivity.createBundle(item.title);
            args.putString(AppUtils.getString(R.string.url), item.link);
            AppUtils.startActivity(getContext(), SSJJTopicContentActivity.class, args);

        }

        @Override
        public Object loadData(String initUrl, int page) {
            if(page == 0) {
                mCurrentUrl = initUrl;
            }
            Document document = new HtmlParser(mCurrentUrl).parse();
            // If div.main holds no ul.listTxt, first() returns null and the call throws before any
            // item is read.
            Elements lis = document.select("div.main ul.listTxt").first().select("li");
            int len = lis.size();

            ArrayList<TopicItem> items = new ArrayList<>();
            for(int i  = 0; i < len; ++i) {
                items.add(parseItem(lis.get(i)));
            }
            Element node = document.select("a:contains(下一页)").first();
            // Loading ends when the 下一页 anchor is missing or has no href.
            if(node == null || !node.hasAttr("href")) {
                markFinished();
            } else {
                // The next href is appended to initUrl, not to the current URL, so href
                // list_3.html with initUrl B yields Blist_3.html.
                mCurrentUrl = initUrl + node.attr("href");
            }
            return items;
        }

        TopicItem parseItem(Element li) {
            TopicItem item = new TopicItem();
            Element a = li.select("div.top_t > a").first();
            // Item hrefs are joined to BASE_URL, so /a/1.html becomes the BASE_URL host followed
            // by /a/1.html.
            item.link = BASE_URL + a.attr("href");
            item.title = a.text();
            item.imageUrl = li.select("img").first().attr("src");
            // The image and brief are required: a missing img or div.wz_info throws and aborts the
            // whole page, while a missing span only leaves the date unset.
            item.brief = li.select("div.wz_info").get(0).text();
            try {
                item.date = li.select("span").first().text();
            } catch (Exception ignored) {
            }
            return item;
        }

    }
}
