/*
 * Paged list loader for one site's topic index. loadData parses the page at currentUrl and turns
 * each dl under div.la_ls1 in div.main into a TopicItem through parseItem. It then follows the 下一页
 * link or calls markFinished. currentUrl is reset only on page 0 and moves forward after every
 * fetch, so pages must be requested in order. Selecting a row opens YBYBSTopicContentActivity with
 * that row's title and link.
 */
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
        TopicItem topic = (TopicItem) getItem(position);
        Bundle bundle = YBYBSTopicContentActivity.createBundle(topic.title);
        // The link goes into the bundle under the R.string.url key, beside the title bundle that
        // createBundle builds.
        bundle.putString(AppUtils.getString(R.string.url), topic.link);
        AppUtils.startActivity(getContext(), YBYBSTopicContentActivity.class, bundle);
    }

    String currentUrl;

    @Override
    public Object loadData(String url, int page) {
        if (page == 0) {
            currentUrl = url;
        }

        Document doc = new HtmlParser(currentUrl, true).parse();
        // A page without div.main makes first() null, so this line throws and the load fails.
        org.jsoup.select.Elements elementsDiv = doc.select("div.main").first().select("div.la_ls1 > dl");
        int N = elementsDiv.size();
        ArrayList<TopicItem> result = new ArrayList<TopicItem>();

        for (int i = 0; i < N; ++i) {
            TopicItem topic = parseItem(elementsDiv.get(i));
            result.add(topic);
        }

        // 添加页码链接
        org.jsoup.nodes.Element n = doc.select("a:contains(下一页)").first();
        if (n != null && n.hasAttr("href")) {
            // The href is appended to this call's url argument, e.g. ".../list/" plus "2.html"
            // gives ".../list/2.html".
            currentUrl = url + n.attr("href");
        }
        else {
            markFinished();
        }

        return result;
    }

    /**
     * Every dl needs an h4 > a, an img and a p; if any is missing, this throws and the whole page
     * fails.
     */
    protected TopicItem parseItem(org.jsoup.nodes.Element e) {
        TopicItem item = new TopicItem();

        org.jsoup.nodes.Element titleElement = e.select("h4 > a").first();
        item.link = titleElement.attr("href");
        item.title = titleElement.text();

        org.jsoup.nodes.Element img = e.select("img").first();
        item.imageUrl = img.attr("src");

        org.jsoup.nodes.Element p = e.select("p").get(0);
        item.brief = p.text();
        return item;
    }
}
