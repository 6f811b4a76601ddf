/*
 * Searches video albums and lists them page by page. onCreate takes the search text from the url
 * extra and a prefix keyword from the type extra and hands them to an AlbumSearchView. That view
 * joins them and asks its AlbumListLoader for the first playlist-search page. loadData keeps
 * albums that pass its filters, follows the next-page link through nextUrl, and selecting an album
 * launches it by title and link.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.TopicContentActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyEditText;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;
import com.jalletia.video.VideoRouter;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class SKZhuanJiListActivity extends MyPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String text = getIntent().getStringExtra(AppUtils.getString(R.string.url));
        String keyword = getIntent().getStringExtra(AppUtils.getString(R.string.type));

        AlbumSearchView searchView = new AlbumSearchView(this, true);
        searchView.setKeyword(keyword);
        searchView.search(text);

        setContentView(searchView);
    }

    public static class AlbumListLoader extends TopicListAdapter {
        /**
         * Page address for the next loadData call; reset from url on page 0 and advanced after
         * each page.
         */
        String nextUrl;

        public static final String SITE_URL = "http://www.soku.com";
        public static final int COLUMN_SMALL = 1;
        public static final int COLUMN_MEDIUM = 2;
        public static final int COLUMN_LARGE = 3;

        public AlbumListLoader(Context context) {
            super(context);
        }

        @Override
        protected String likeKey(TopicItem item) {

            // Example: a link ending in id_abc.html gives the key skzj_abc, the text between id_
            // and .html.
            return "skzj_" + StringUtils.substringBetween(item.link, "id_", ".html");
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            TopicItem item = (TopicItem) getItem(position);

            VideoTopicLauncher.launch(getContext(), item.title, item.link);
        }

        @Override
        public Object loadData(String url, int page) {
            // For page 0 the url argument is the start URL; later calls continue from nextUrl.
            if (page == 0)
                nextUrl = url;

            ArrayList<TopicItem> items = new ArrayList<TopicListAdapter.TopicItem>();
            Document document = new HtmlParser(nextUrl).parse();

            for (Element element : document.select("div.sk_result > div.album_box")) {
                // skip encrypted albums
                if (element.select("a[title*=加密]").first() != null)
                    continue;

                TopicItem item = new TopicItem();

                Element userInfo = element.select("div.user_info").first();
                String update = userInfo.select("p:contains(更新：)").first().text().replace("更新：", "");
                // Example: an update text of 3年前 leaves year as 3, which is over 2, so the album
                // is skipped unless the router enables it.
                String year=TopicContentActivity.removeSubstring(update, "年前");

                // albums not updated for more than two years are only shown when allowed
                try {
                    // A year that does not parse as an integer throws into the empty catch, and
                    // the album is kept.
                    if(Integer.parseInt(year)>2 && !VideoRouter.isYoukuEnabled())
                        continue;
                } catch (Exception e) {
                }

                Element totalP = userInfo.select("p:contains(视频数)").first();

                // The date line joins the update text and the whole video-count paragraph,
                // separated by two spaces.
                item.date = update + "  " + totalP.text();

                Element a = element.select("div.album_tit > a").first();

                item.title = a.text();
                item.link = a.attr("href");

                // Relative album links get SITE_URL prefixed; links already starting with http are
                // kept as they are.
                if (!item.link.startsWith("http"))
                    item.link = SITE_URL + item.link;

                item.imageUrl = extractImageSrc(element);

                items.add(item);
            }

            Element next = document.select("a:contains(下一页)").first();

            if (next == null || !next.hasAttr("href"))
                markFinished();
            else {
                nextUrl = SITE_URL + next.attr("href");
            }

            return items;
        }

        public void loadAlbums(String keyword, int orderBy) {
            reload(buildPlaylistUrl(keyword, orderBy));
        }

        public static String buildPlaylistUrl(String keyword, int orderBy) {
            // orderBy fills the orderby query value; runSearch passes 1.
            return String.format("http://www.soku.com/search_playlist/q_%s?site=14&orderby=%d", StringUtils.urlEncode(keyword), orderBy);
        }
    }

    public static class AlbumSearchView extends MyEditText.SearchEditText {
        /**
         * Created during field initialization, so it already exists when the constructor passes it
         * to setup.
         */
        AlbumListLoader albumLoader = new AlbumListLoader(getContext());
        String keyword;

        public AlbumSearchView(Context context, boolean returnSelf) {
            super(context);

            // Registers the hint text, the album loader as the result view and a
            // SearchSubmitListener2 bound to this view.
            setup("搜索视频专辑", albumLoader, new SearchSubmitListener2(this));
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void runSearch(String keyword, String text) {
            // The keyword is prefixed only when isEmpty returns false for it.
            if (!StringUtils.isEmpty(keyword))
                text = String.format("%s %s", keyword, text);

            // Example: keyword news and text weather give the query "news weather", loaded with
            // orderby 1.
            albumLoader.loadAlbums(text, 1);
        }

        public void search(String text) {
            runSearch(keyword, text);
        }

    }

}
