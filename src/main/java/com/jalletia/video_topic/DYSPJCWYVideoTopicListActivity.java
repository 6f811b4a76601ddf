/*
 * Shows a grid of video links read from one list page whose URL arrives in the launching intent
 * under the url key. onCreate builds an IconGridLoader, starts it on that URL and uses the loader
 * itself as the content view. loadData turns each anchor in ul.split-list > li into an item with
 * its text as title and a site-prefixed link, then ends loading after that single page. getView
 * draws each item as an IconText and fixes the grid's column count once. Selecting an item
 * launches the content activity with the item's title and link.
 */
package com.jalletia.video_topic;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.grid_view.IconTextGridView;
import com.jalletia.util.AppUtils;
import com.jalletia.util.HtmlParser;
import com.jalletia.util.IconText;
import com.jalletia.util.R;
import com.jalletia.util.UrlGriwLoadder;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class DYSPJCWYVideoTopicListActivity extends MyPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String url = getIntent().getStringExtra(AppUtils.getString(R.string.url));

        IconGridLoader adapter = new IconGridLoader(this);
        adapter.reload(url);
        setContentView(adapter);
    }

    class IconGridLoader extends UrlGriwLoadder {
        /**
         * A negative value marks the count as not yet chosen; once getView sets it, it stays the
         * same even if later titles are longer.
         */
        int columnCount = -1;

        public IconGridLoader(Context context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, LayoutInflater inflater) {
            IconText iconText;
            // A new view gets the icon, vertical centring and padding once; a recycled view keeps
            // them and only has its label replaced below.
            if (convertView == null) {
                iconText = new IconText(getContext());

                iconText.setGravity(Gravity.CENTER_VERTICAL);
                iconText.setIcon(R.drawable.video);
                int padding = AppUtils.getDimen(R.dimen.dp7);
                iconText.setPadding(padding, padding * 2, padding, padding * 2);
            } else {
                iconText = (IconText) convertView;
            }

            IconTextGridView.Item item = (IconTextGridView.Item) getItem(position);
            iconText.setLabel(item.title);

            // column count is chosen once, from the length of the first title
            if (columnCount < 0) {
                // Example: a 5-character title is over 4 but not over 7, so the grid gets 2
                // columns; 8 or more characters give 1, and 4 or fewer give 3.
                columnCount = 3;
                if (item.title.length() > 7)
                    columnCount = 1;
                else if (item.title.length() > 4)
                    columnCount = 2;

                setColumns(columnCount);
            }

            return iconText;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            IconTextGridView.Item item = (IconTextGridView.Item) getItem(position);
            DYSPJCWYVideoTopicContentActivity.launch(getContext(), item.title, (String) item.url, DYSPJCWYVideoTopicContentActivity.class);
        }

        @Override
        public Object loadData(String url, int page) {
            ArrayList<IconTextGridView.Item> items = new ArrayList<IconTextGridView.Item>();
            
            Document doc = new HtmlParser(url).parse();
            
            for (Element element : doc.select("ul.split-list > li")) {
                IconTextGridView.Item item = new IconTextGridView.Item();
                items.add(item);
                
                Element a = element.select("a").first();
                
                item.title = a.text();
                item.icon = R.drawable.video;
                // The href is site-relative, so the host is prefixed to make a full link for the
                // content activity.
                item.url = "http://video.1kejian.com" + a.attr("href");
            }
            
            // Only one page is read, so the loader is told there is nothing more to load.
            markFinished();
            return items;
        }
    }
}
