/*
 * Supplies a grid screen that loads every entry of one page in a single call and opens a chosen
 * one in SSJJTopicContentActivity. loadData reads each li of the daquan_list list, takes its
 * thumbnail from parseThumbnail and its title and link from the first anchor. It then calls
 * markFinished, so no further pages are requested. parseThumbnail is a static helper for reading
 * an image source from a list item.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.os.Bundle;

import com.jalletia.topic.TopicListAdapter;
import com.jalletia.topic.TopicListAdapter.TopicItem;
import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;
import com.jalletia.video_topic.ImageTextLoader;
import com.jalletia.video_topic.VideoTopicGridActivity;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class SSJJTopicGridActivity extends VideoTopicGridActivity {


    @Override
    public ImageTextLoader createAdapter() {
        return new SSJJGridAdapter(this);
    }


    public static class SSJJGridAdapter extends ImageTextLoader {

        public final static String BASE_URL = "http://news.4399.com";
        String mCurrentUrl;

        public SSJJGridAdapter(Context context) {
            super(context);
        }

        @Override
        public Object loadData(String initUrl, int page) {
            // page is not read: the same initUrl is parsed on any call.
            ArrayList<TopicItem> items = new ArrayList<>();
            Document doc = new HtmlParser(initUrl).parse();
            for(Element li : doc.select("ul[id=daquan_list] > li")) {
                TopicItem item = new TopicItem();
                // The item is added before the link check, so an entry without an anchor still
                // appears, with only its image set.
                items.add(item);
                item.imageUrl = SSJJGridAdapter.parseThumbnail(li);
                Element link = li.select("a").first();
                if (link == null)
                    continue;
                item.title = link.text();
                item.link = link.attr("href");
            }
            // Finishing after the first call makes the whole list a single page.
            markFinished();
            return items;
        }

        public static String parseThumbnail(Element li) {
            // extractImageSrc is tried first; the lz_src attribute of the first img that has one
            // is used only when that result is empty.
            String imgUrl = TopicListAdapter.extractImageSrc(li);

            // fall back to the lazily loaded image source
            if (StringUtils.isEmpty(imgUrl)) {

                Element lz_node = li.select("img[lz_src]").first();
                if (lz_node != null) {
                    imgUrl = lz_node.attr("lz_src");
                }
            }

            return imgUrl;
        }

        @Override
        public void openItem(int position, TopicItem item) {
            TopicItem topicItem = (TopicItem) getItem(position);
            Bundle args = SSJJTopicContentActivity.createBundle(topicItem.title);
            args.putString(AppUtils.getString(R.string.url), topicItem.link);
            // The URL is stored under the key read from the url string resource, next to the
            // bundle built from the title.
            AppUtils.startActivity(getContext(), SSJJTopicContentActivity.class, args);

        }

        @Override
        public void initItemView(ItemView holder) {
            holder.clearIcon();
        }

    }


}
