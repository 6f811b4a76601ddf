package com.jalletia.topic.website;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.R;

import java.util.ArrayList;

import org.jsoup.nodes.Document;

public class YBYBSTopicListLoader extends TopicListAdapter {
    public YBYBSTopicListLoader(Context context) {
        super(context);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View convertView, int position, long id) {
        TopicItem topic = (TopicItem) getItemAt(position);
        Bundle bundle = YBYBSTopicContentActivity.createBundle(topic.title);
        bundle.putString(AppUtils.getString(R.string.url), topic.link);
        AppUtils.startActivity(getContext(), YBYBSTopicContentActivity.class, bundle);
    }

    String currentUrl;

    @Override
    public Object loadData(String url, int page) {
        // Only page 0 sets the cursor; later calls follow the stored next-page URL.
        if (page == 0) {
            currentUrl = url;
        }

        Document doc = new HtmlParser(currentUrl, true).parse();
        // Items come only from the first div.main on the page.
        org.jsoup.e.c elementsDiv = doc.f("div.main").k().f("div.la_ls1 > dl");
        int N = elementsDiv.size();
        ArrayList<TopicItem> result = new ArrayList<TopicItem>();

        for (int i = 0; i < N; ++i) {
            TopicItem topic = parseItem(elementsDiv.b(i));
            result.add(topic);
        }

        // 添加页码链接
        org.jsoup.nodes.f n = doc.f("a:contains(下一页)").k();
        // A next link without an href ends paging.
        if (n != null && n.I("href")) {
            // The href is appended to the url argument of this call, not to a parent path.
            currentUrl = url + n.H("href");
        }
        else {
            setNoMorePages();
        }

        return result;
    }

    protected TopicItem parseItem(org.jsoup.nodes.f e) {
        TopicItem item = new TopicItem();

        org.jsoup.nodes.f titleElement = e.f("h4 > a").k();
        item.link = titleElement.H("href");
        item.title = titleElement.E();

        org.jsoup.nodes.f img = e.f("img").k();
        // Assumes every entry has an image, a title anchor and at least one paragraph.
        item.imageUrl = img.H("src");

        org.jsoup.nodes.f p = e.f("p").b(0);
        item.brief = p.E();
        return item;
    }
}
