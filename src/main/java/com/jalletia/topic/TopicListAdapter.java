/*
 * Base list adapter for topic rows with a title, a date, a like control and, unless switched off,
 * a brief and an icon. Rows use a view holder, and which views the holder looks up depends on
 * compactBrief and noIcon when a row is first inflated. Like state is kept by one shared manager
 * keyed per topic. Static helpers pull links, image sources and parent paths out of parsed HTML
 * and URLs for subclasses that scrape pages.
 */
package com.jalletia.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.umeng.UMLikeView;
import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.R;
import com.jalletia.util.UrlListLoadder;

import java.util.ArrayList;

import org.jsoup.nodes.Element;

public abstract class TopicListAdapter extends UrlListLoadder
{
    /**
     * getView reads only title, date, brief and imageUrl, and likeKey reads the title; link,
     * author, extra and payload are carried for other code.
     */
    public static class TopicItem
    {
        public String title;
        public String date;
        public String brief;
        public String imageUrl;
        public String link;
        public String author = "";
        public String extra;
        public Object payload;
    }

    class TopicViewHolder
    {
        TextView titleView;

        TextView dateView;

        TextView briefView;

        ImageView iconView;

        View briefContainer;

        UMLikeView likeView;
    }

    static final int likeIconSize = AppUtils.getDimen(R.dimen.dp25);

    /**
     * Both flags must be set before the first row is created: a recycled row keeps the holder
     * built under the old settings, and a brief or icon view it never looked up is null when
     * bound.
     */
    boolean compactBrief = false;
    boolean noIcon = false;
    
    int itemHeight = AppUtils.getDimen(R.dimen.dp90);
    
    ImageLoader imageLoader = new ImageLoader(R.drawable.umeng_comm_not_found);
    
    /**
     * One LayoutParams instance is shared by every icon view, so setIconRatio changes the width
     * for all of them.
     */
    LinearLayout.LayoutParams iconParams;
    
    /**
     * One like manager serves every row, binding each row's like view to its topic's key.
     */
    UMLikeView.LikeManager likeState = new UMLikeView.LikeManager(UMLikeView.ImageType.IMAGE_HEART);
    
    public TopicListAdapter(Context context)
    {
        super(context);
        int iconImageWidth = AppUtils.getDimen(R.dimen.dp110);
        iconParams = new LinearLayout.LayoutParams(iconImageWidth, itemHeight);
    }
    
    public void setCompactBrief(boolean compactBrief)
    {
        this.compactBrief = compactBrief;
    }

    public void setNoIcon(boolean noIcon) {
        this.noIcon = noIcon;
    }
    
    /**
     * Icon width is itemHeight times ratioWidth over ratioHeight; for 4:3 with itemHeight 90 the
     * width is 120 before dp scaling. A ratioHeight of 0 throws.
     */
    public void setIconRatio(int ratioWidth, int ratioHeight) {
        iconParams.width = itemHeight * ratioWidth / ratioHeight;
    }
    
    @Override
    public View getView(int position, View convertView, LayoutInflater inflater)
    {
        TopicViewHolder holder;
        if(convertView == null)
        {
            convertView = AppUtils.inflate(R.layout.topic_list_item);
            holder = new TopicViewHolder();
            // In compact mode the brief container is hidden and neither the brief nor the icon
            // view is looked up; noIcon matters only when compact mode is off.
            if(!compactBrief) {
                holder.briefView = (TextView) convertView.findViewById(R.id.brief);
                if(!noIcon) {
                    holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
                    holder.iconView.setLayoutParams(iconParams);
                }
            } else {
                holder.briefContainer = convertView.findViewById(R.id.brief_container);
                AppUtils.setGone(holder.briefContainer, true);
            }
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.dateView = (TextView) convertView.findViewById(R.id.date);
            holder.likeView = (UMLikeView) convertView.findViewById(R.id.like);
            holder.likeView.setTextVisibility(View.VISIBLE);
            holder.likeView.setIconSize(likeIconSize, likeIconSize);
            convertView.setTag(holder);
        } else {
            holder = (TopicViewHolder) convertView.getTag();
        }
        
        TopicItem topic = (TopicItem) getItem(position);
        holder.titleView.setText(topic.title);
        holder.dateView.setText(topic.date);
        // Bound on every call, so a recycled row shows its new topic's like state rather than the
        // old one's.
        likeState.bindView(holder.likeView, likeKey(topic));
        
        if(!compactBrief) {
            holder.briefView.setText(topic.brief);
            if(!noIcon) {
                imageLoader.display(holder.iconView, topic.imageUrl);
            }
        }
        return convertView;
    }
    
    /**
     * The key depends on the title alone; subclasses may override this to key likes differently.
     */
    protected String likeKey(TopicItem topic) {
        return TopicContentActivity.buildTopicKey(topic.title);
    }
    
    @Override
    public ArrayList<Object> parseList(Object data)
    {
        // The data must already be an ArrayList of TopicItem; it is returned as it is.
        return (ArrayList<Object>) data;
    }

    public static String findLinkByText(Element e, String selector,
            String filter) {
        // Selector a with filter next gives the query a:contains(next); the first match's href is
        // returned, or null when nothing matches or the match has no href.
        Element child = e.select(String.format("%s:contains(%s)", selector, filter)).first();
        return child != null && child.hasAttr("href") ? child.attr("href") : null;
    }
    
    public static String extractImageSrc(Element e) {
        Element child  = e.select("img").first();
        return child == null ? null : child.attr("src");
    }
    
    public static String extractLink(Element e) {
        Element child = e.select("[href]").first();
        return child == null ? null : child.attr("href");
    }

    /**
     * Drops the last path segment and keeps the slash: a/b/c.html becomes a/b/ (the segments are
     * a, b and c.html, and the six characters of c.html are cut off). A URL that is null, already
     * ends with a slash or has no slash at all comes back unchanged.
     */
    public static String parentUrl(String url) {
        if(url == null) {
            return null;
        } else if(!url.endsWith("/")) { 
            String[] segs = url.split("/");
            if(segs.length != 1) {
                url = url.substring(0, url.length() - segs[segs.length-1].length());
            }
        }
        return url;
    }
}
