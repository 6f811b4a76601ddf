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
            Bundle args = SSJJTopicContentActivity.buildBundle(item.title);
            args.putString(AppUtils.getString(R.string.url), item.link);
            AppUtils.startActivity(getContext(), SSJJTopicContentActivity.class, args);

        }

        @Override
        public Object loadData(String initUrl, int page) {
            if(page == 0) {
                mCurrentUrl = initUrl;
            }
            Document document = new HtmlParser(mCurrentUrl).parse();
            Elements lis = document.f("div.main ul.listTxt").k().f("li");
            int len = lis.size();

            ArrayList<TopicItem> items = new ArrayList<>();
            for(int i  = 0; i < len; ++i) {
                items.add(parseItem(lis.b(i)));
            }
            Element node = document.f("a:contains(下一页)").k();
            // A missing next link, or one without an href, ends paging.
            if(node == null || !node.I("href")) {
                markFinished();
            } else {
                // The next href is appended to the initial URL, not to the current one.
                mCurrentUrl = initUrl + node.H("href");
            }
            return items;
        }

        TopicItem parseItem(Element li) {
            TopicItem item = new TopicItem();
            Element a = li.f("div.top_t > a").k();
            // Item links are relative and are prefixed with BASE_URL.
            item.link = BASE_URL + a.H("href");
            item.title = a.E();
            item.imageUrl = li.f("img").k().H("src");
            // The brief is taken from the first wz_info block; the date is optional.
            item.brief = li.f("div.wz_info").b(0).E();
            try {
                item.date = li.f("span").k().E();
            } catch (Exception ignored) {
            }
            return item;
        }

    }
}
