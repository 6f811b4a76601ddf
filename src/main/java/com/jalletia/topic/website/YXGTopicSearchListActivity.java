/*
 * Search screen for one site's news. start validates the text, packs the title, search text and
 * keyword into a bundle, and opens the activity; onCreate reads them back under the same keys,
 * runs the first search and builds a search bar bound to the same loader. search turns text into a
 * query URL and reloads. loadData walks result pages from this.url, filters them by keyword in
 * parseResult, and may fetch up to five pages per call. Each submit from the bar runs search again
 * through YXGTopicSearchRefreshListener.
 */
package com.jalletia.topic.website;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.topic.TopicListAdapter;
import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.MyEditText;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;
import com.jalletia.util.ToastHelper;

import java.util.ArrayList;

import org.jsoup.nodes.Document;

public class YXGTopicSearchListActivity extends MyPageActivity {

    public static class YXGTopicSearchLoader extends TopicListAdapter {
        public YXGTopicSearchLoader(Context context, String keyword) {
            super(context);
            setNoIcon(true);
            // The keyword set here filters every result title in parseResult.
            this.keyword = keyword;
        }
        String keyword;
        public void search(String searchText) {
            reload(buildSearchUrl(searchText));
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View convertView, int position, long id) {
            TopicListAdapter.TopicItem topic = (TopicListAdapter.TopicItem)getItem(position);
            YXGTopicContentActivity.launch(getContext(), topic.title, topic.link, YXGTopicContentActivity.class);
        }

        /**
         * Set on page 0 and advanced to each next result page, so successive calls continue where
         * the last one stopped.
         */
        String url;
        @Override
        public Object loadData(String url, int pageIndex) {
            if (pageIndex == 0) {
                this.url = url;
            }

            ArrayList<TopicItem> result = new ArrayList<TopicItem>();

            int count = 0;

            // As in the other searches, a call fetches at most five pages: one, then up to four
            // more while four or fewer hits are kept.
            do {
                Document doc = new HtmlParser(this.url).parse();
                org.jsoup.select.Elements elements = doc.select("div.s-gmaes > div.s-result");
                int N = elements.size();

                for (int i = 0; i < N; ++i) {
                    TopicItem topic = parseResult(elements.get(i));
                    if (topic != null)
                        result.add(topic);
                }

                // 下一页
                org.jsoup.nodes.Element n = doc.select("a:contains(下一页)").first();
                // A next link without href also ends paging, not only a missing link.
                if (n == null || !n.hasAttr("href")) {
                    markFinished();
                    break;
                }
                else {
                    // The href is joined to a fixed search root, not to this.url, e.g. "news/?p=2"
                    // gives the root plus "news/?p=2".
                    this.url = String.format("http://search.gamedog.cn/%s", n.attr("href"));
                }
            }
            while (result.size() <= 4 && ++count <= 4);

            return result;
        }

        /**
         * Every result needs an h2, and kept results need div.s-synopsis with an a; a missing one
         * throws out of loadData.
         */
        TopicItem parseResult(org.jsoup.nodes.Element element) {
            TopicItem item = new TopicItem();
            item.title = element.select("h2").first().text();
            // keyword must not be null, since String.contains(null) throws; an empty keyword
            // matches every title.
            if (!item.title.contains(keyword))
                item = null; // filter out
            else {
                org.jsoup.nodes.Element synposisElement = element.select("div.s-synopsis").first();
                item.brief = synposisElement.text();
                item.link = synposisElement.select("a").first().attr("href");

                org.jsoup.nodes.Element spanElement = element.select("span.s-date").first();
                if (spanElement != null) {
                    item.date = spanElement.text();
                }
            }
            return item;
        }

        public static String buildSearchUrl(String searchText) {
            // The search text is URL-encoded; platform is left empty.
            return String.format("http://search.gamedog.cn/news/?keyword=%s&platform=", StringUtils.urlEncode(searchText));
        }
    }

    YXGTopicSearchLoader searchLoader;
    MyEditText.SearchEditText searchBar;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // The keyword comes from the R.string.type extra and the search text from R.string.url,
        // matching the keys start writes.
        String keyword = getIntent().getStringExtra(AppUtils.getString(R.string.type));
        String searchText = getIntent().getStringExtra(AppUtils.getString(R.string.url));
        searchLoader = new YXGTopicSearchLoader(this, keyword);
        // The first search starts before the bar exists, using the text from the intent.
        searchLoader.search(searchText);


        searchBar = new MyEditText.SearchEditText(this);
        searchBar.prepare();
        searchBar.getEditText().setInput(searchText);
        setContentView(searchBar);

        // setup binds the loader to the bar, and the listener's onSubmit reruns search with the
        // bar's current text.
        searchBar.setup("搜索攻略", searchLoader, new YXGTopicSearchRefreshListener(this));
    }

    public static void start(Context context, String title, String searchText, String keyword) {
        // Empty text only shows a toast, and no activity is opened.
        if (StringUtils.isEmpty(searchText)) {
            ToastHelper.show(context,"搜索内容不能为空哦");
            return;
        }

        Bundle bundle = createBundle(title);
        bundle.putString(AppUtils.getString(R.string.url), searchText);
        bundle.putString(AppUtils.getString(R.string.type), keyword);
        AppUtils.startActivity(context, YXGTopicSearchListActivity.class, bundle);
    }
}
