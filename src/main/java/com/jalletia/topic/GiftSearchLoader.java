/*
 * Searches a remote gift listing by keyword and shows the hits as a grid of text tiles. loadData
 * builds the search URL for the zero-based page, parses the returned HTML with jsoup and turns
 * each list entry into an item whose text is the entry title and whose data is an absolute link.
 * The total page count is read from the first page only and decides when paging stops. Tapping a
 * tile opens its link in the in-app web view, titled with the entry text.
 */
package com.jalletia.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.ImageText;
import com.jalletia.util.MyWebViewActivity;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;
import com.jalletia.util.UrlGriwLoadder;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class GiftSearchLoader extends UrlGriwLoadder
{
    int itemHeight = AppUtils.getDimen(R.dimen.dp50);
    int totalPages;

    public GiftSearchLoader(Context context)
    {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, LayoutInflater inflater)
    {
        ImageText inner;
        // Only a fresh view gets its color, border and size set up; a recycled view already
        // carries them, so it is just rebound to this position's item.
        if (convertView == null)
        {
            ImageText textItem = new ImageText(getContext());
            textItem.setLabelColor(AppUtils.getColor(R.color.font_zheng_wen2));
            textItem.setBackgroundResource(R.drawable.white_border_gray);
            textItem.setViewSize(ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight);
            inner = textItem;
        }
        else
        {
            inner = (ImageText) convertView;
        }
        inner.bind((ImageText.ItemData) getItem(position));
        return inner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id)
    {
        ImageText.ItemData item = (ImageText.ItemData) getItem(position);
        // item.data always holds the String link built in loadData, so this cast holds for every
        // item this loader creates.
        MyWebViewActivity.start(getContext(), item.text, (String) item.data);
    }

    @Override
    public Object loadData(String keyword, int page)
    {
        // Pages are zero-based here but one-based in the query, so page 0 asks for page 1; the
        // keyword is URL-encoded first.
        String url = String
                .format(
                        "http://iwan.baidu.com/Mobilegame/searchGift?searchquery=%s&page=%d",
                        StringUtils.urlEncode(keyword), page + 1);
        ArrayList<ImageText.ItemData> list = new ArrayList<ImageText.ItemData>();
        Document doc = new HtmlParser(url).parse();
        // The page must contain a ul.receive-list element; otherwise first() returns null and the
        // call throws. Each li becomes one item.
        for (Element element : doc.select("ul.receive-list").first().select("li"))
        {
            ImageText.ItemData item = new ImageText.ItemData();
            list.add(item);
            item.icon = R.drawable.ic_launcher;
            item.text = element.select("p.title").first().text();
            // The href is relative, so the fixed host is prefixed to make it absolute.
            item.data = "http://iwan.baidu.com"
                    + element.select("a").first().attr("href");
        }
        // The total is read only on the first page and kept in the field for later pages; a later
        // page loaded without page 0 first sees the default 0 and ends paging at once.
        if (page == 0)
        {
            try
            {
                String totalStr = StringUtils.substringBetween(doc.html(),
                        "totalPage:'", "'");
                this.totalPages = Integer.valueOf(totalStr);
            }
            catch (Exception e)
            {
                // Any failure, such as a missing marker or a non-numeric value, counts as one
                // page, so paging ends here.
                this.totalPages = 1;
            }
        }
        // With a total of 3, pages 0 and 1 go on (3 <= 1 and 3 <= 2 are false) and page 2 finishes
        // (3 <= 3).
        if (this.totalPages <= page + 1)
        {
            markFinished();
        }
        return list;
    }
}
