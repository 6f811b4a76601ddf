/*
 * Supplies a grid screen whose adapter scrapes topic entries from HTML pages with jsoup and opens
 * each one in RWTTopicContentActivity. loadData picks the page URL and hands it to fetchPage.
 * fetchPage routes to one of two parsers according to the paginated flag. Both parsers fill a
 * PageResult, and its hasNext decides whether loadData stores the next URL in mCurrentUrl for the
 * following call or calls markFinished. In the non-paginated mode the first call must be page 0,
 * since only that call seeds mCurrentUrl.
 */
package com.jalletia.topic.website;

import android.content.Context;

import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.StringUtils;
import com.jalletia.video_topic.ImageTextLoader;
import com.jalletia.video_topic.VideoTopicGridActivity;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class RWTTopicGridActivity extends VideoTopicGridActivity {

    @Override
    public ImageTextLoader createAdapter() {
        return new RWTGridAdapter(this);
    }


    public static class RWTGridAdapter extends ImageTextLoader {

        /**
         * When true, each page URL is rebuilt from the base URL and page number and parsed with
         * parseGlobalPage; when false, the list parser is used and later pages follow the scraped
         * next link.
         */
        boolean mPaginated = false;

        public RWTGridAdapter(Context context) {
            super(context);
        }

        public void setPaginated(boolean paginated) {
            mPaginated = paginated;
        }

        @Override
        public void openItem(int position, TopicItem item) {
            TopicItem topicItem = (TopicItem) getItem(position);
            RWTTopicContentActivity.launch(
                    getContext(), topicItem.title, topicItem.link,
                    RWTTopicContentActivity.class);
        }

        @Override
        public void initItemView(ItemView holder) {
            holder.clearIcon();
        }

        @Override
        public Object loadData(String url, int page) {
            if (mPaginated) {
                // Page numbers are zero-based but the site path is one-based, so page 0 of base B
                // fetches B/page/1.
                mCurrentUrl = String.format("%s/page/%d", url, page + 1);
            } else if (page == 0) {
                mCurrentUrl = url;
            }

            PageResult result =
                    fetchPage(mPaginated, mCurrentUrl, page);
            // In paginated mode the stored next URL is overwritten on the next call, because the
            // URL is rebuilt from the page number.
            if (result.hasNext) {
                mCurrentUrl = result.nextUrl;
            } else {
                markFinished();
            }
            return result.items;
        }

        String mCurrentUrl;

        public static PageResult fetchPage(boolean usingGlobal, String url, int page) {
            if (usingGlobal) {
                return parseGlobalPage(url, page);
            }
            return parseListPage(url, page);
        }

        public static PageResult parseListPage(String url, int page) {
            PageResult result = new PageResult();
            Document document = new HtmlParser(url).parse();
            for (Element li : document.select("ul.arc_list > li")) {
                TopicItem item = new TopicItem();
                result.items.add(item);
                // The thumbnail is the text between url( and ) in the inline style of the first em
                // that has a background-image, e.g. style background-image:url(a.jpg) yields
                // a.jpg.
                item.imageUrl = StringUtils.substringBetween(li.select("em[style*=background-image]")
                            .first().attr("style"), "url(", ")");
                Element a = li.select("a").first();
                item.title = a.text();
                item.link = a.attr("href");
            }
            // A next page exists only when an anchor containing 下一页 (next page) carries an href,
            // and that href becomes nextUrl as written.
            Element pagelink = document.select("a:contains(下一页)").first();
            if(pagelink != null && pagelink.hasAttr("href")) {
                result.hasNext = true;
                result.nextUrl = pagelink.attr("href");
            } else {
                result.hasNext = false;
            }
            return result;
        }

        public static PageResult parseGlobalPage(String url, int page) {
            PageResult result = new PageResult();
            Document document = new HtmlParser(url).parse();
            if (document != null) {
                for (Element div : document.select("div.global-items > div.global-item")) {
                    TopicItem item = new TopicItem();
                    result.items.add(item);
                    item.imageUrl = StringUtils.substringBetween(div.select("em[style*=background-image]")
                            .first().attr("style"), "url(", ")");
                    Element a = div.select("a").first();
                    item.link = a.attr("href");
                    item.title = a.select("i").first().text();
                    // The date is optional: a missing cite element throws, the exception is
                    // swallowed and the item keeps no date.
                    try {
                        item.date = a.select("cite").first().text();
                    } catch (Exception e1) {
                    }
                }
            }
            // This layout gives no next link, so more pages are assumed while a page yields items;
            // the first empty page, including one whose document came back null, ends loading.
            result.hasNext = result.items.size() != 0;
            return result;
        }
    }

    /**
     * Carries one page's items plus whether to continue; only parseListPage sets nextUrl.
     */
    public static class PageResult {
        ArrayList<TopicItem> items = new ArrayList<>();
        String nextUrl;
        boolean hasNext;
    }

}
