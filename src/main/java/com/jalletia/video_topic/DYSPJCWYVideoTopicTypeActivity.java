/*
 * Lists video categories as an image grid and pages through the listing. createAdapter supplies a
 * TypeGridAdapter, whose loadData turns each ul.movList > li.hb entry into a TopicItem with image,
 * title and link, and carries the next-page address between calls in nextUrl. openItem hands an
 * item's title and link to the list activity.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.topic.TopicListAdapter;
import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.R;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class DYSPJCWYVideoTopicTypeActivity extends VideoTopicGridMainSubActivity {

    public static class TypeGridAdapter extends ImageTextLoader {
        public static final String BASE_URL = "http://video.1kejian.com";

        /**
         * Address the next loadData call fetches; it is taken from url on page 0 and advanced
         * after each page, so pages must be requested in order starting at 0.
         */
        String nextUrl;

        public TypeGridAdapter(Context context) {
            super(context);
        }

        @Override
        public void initItemView(ItemView view) {
        }

        @Override
        public void openItem(int position, TopicItem item) {
            // Selecting an item opens the list activity; the item link
            // travels under the url key.
            Bundle bundle = DYSPJCWYVideoTopicListActivity.createBundle(item.title);
            bundle.putString(AppUtils.getString(R.string.url), item.link);
            AppUtils.startActivity(getContext(), DYSPJCWYVideoTopicListActivity.class, bundle);
        }

        @Override
        public Object loadData(String url, int page) {
            // On the first page the url argument holds the start URL; later pages reuse nextUrl
            // from the previous call.
            if (page == 0) {
                nextUrl = url;
            }

            Document document = new HtmlParser(nextUrl).parse();
            ArrayList<TopicListAdapter.TopicItem> items = new ArrayList<TopicListAdapter.TopicItem>();

            for (Element element : document.select("ul.movList > li.hb")) {
                TopicItem item = new TopicItem();
                items.add(item);

                // Image sources and hrefs are prefixed with BASE_URL, so they are expected to be
                // site-relative paths.
                item.imageUrl = BASE_URL + TopicListAdapter.extractImageSrc(element);

                Element a = element.select("a[title]").first();
                item.title = a.text();
                item.link = BASE_URL + a.attr("href");
            }

            // The pager link is found by its next-page text; when it is absent or has no href,
            // loading ends and nextUrl keeps its old value.
            Element next = document.select("a:contains(下一页)").first();

            if (next == null || !next.hasAttr("href"))
                markFinished();
            else {
                nextUrl = BASE_URL + next.attr("href");
            }

            return items;
        }

    }

    @Override
    public ImageTextLoader createAdapter() {
        return new TypeGridAdapter(this);
    }

}
