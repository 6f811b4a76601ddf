/*
 * Runs a keyword search whose adapter builds a query URL, scrapes result entries from dl.hd_list
 * pages and opens a chosen result in RWTTopicContentActivity. Parsing and paging match the list
 * adapter. Page 0 sets mCurrentUrl, and each call loads that URL and stores the next-page link it
 * finds. markFinished is called once no 下一页 anchor remains. RWTTopicSearchGridActivity extends
 * this adapter and writes the same mCurrentUrl field.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.topic.TopicSearchActivity;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtils;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class RWTTopicSearchActivity extends TopicSearchActivity {

    @Override
    public SearchListAdapter createAdapter() {
        return new RWTSearchAdapter(this);
    }

    public static class RWTSearchAdapter extends TopicSearchActivity.SearchListAdapter {

        /**
         * Package-visible, so the grid subclass in this package can set it directly.
         */
        String mCurrentUrl;

        public RWTSearchAdapter(Context context) {
            super(context);
            setCompactBrief(true);
        }

        @Override
        public void onItemSelected(AdapterView<?> parent,
                                   View v, int position, long id) {
            TopicItem item = (TopicItem) getItem(position);
            RWTTopicContentActivity.launch(
                    getContext(), item.title, item.link,
                    RWTTopicContentActivity.class);
        }

        @Override
        public Object loadData(String url, int page) {
            // Page 0 starts from the URL the search built; later pages rely on the link stored by
            // the previous call.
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
            // Only titles containing the 】 marker are rewritten, via substringAfter.
            if (item.title.contains("】")) {
                item.title = StringUtils.substringAfter(item.title, "】");
            }
            // Optional date: without an i element the item has no date.
            Element i = li.select("i").first();
            if (i != null) {
                item.date = i.text();
            }
            return item;
        }

        @Override
        public String buildUrl(String keyword) {
            // The query is appended as ?s= with the URL-encoded keyword after the base returned by
            // getKeyword, so base B gives B/?s= followed by the encoded keyword.
            return String.format("%s/?s=%s", getKeyword(),
                    StringUtils.urlEncode(keyword));
        }

    }//end of RWTSearchAdapter
}
