/*
 * Shows a list of server openings with three text columns per row, under a header row built from
 * the same row view. Subclasses supply the data, which parseList takes as the complete list: it
 * must already be an ArrayList of ServerInfo, and markFinished is called on every parse, the call
 * GiftSearchLoader makes only once its last page is reached.
 */
package com.jalletia.topic;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.UrlListLoadder;

import java.util.ArrayList;

public abstract class ServerListAdapter extends UrlListLoadder
{
    /**
     * Plain holder for one row's three texts; the no-argument constructor leaves all three null.
     */
    public static class ServerInfo
    {
        public String zoneTitle;
        public String platformTitle;
        public String openDate;

        public ServerInfo() {
        }
        
        public ServerInfo(String zoneTitle, String platformTitle, String openDate) {
            this.zoneTitle = zoneTitle;
            this.platformTitle = platformTitle;
            this.openDate = openDate;
        }
    }

    /**
     * Row view inflated from yxkf_list_item_view, laid out horizontally and centred vertically,
     * with dp50 as its minimum height.
     */
    class ServerItemView extends MyLinearLayout
    {
        TextView nameView;

        TextView platformView;

        TextView timeView;

        public ServerItemView(Context context)
        {
            super(context);
            inflateLayout(R.layout.yxkf_list_item_view);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            setMinimumHeight(AppUtils.getDimen(R.dimen.dp50));

            this.nameView = (TextView) findViewById(R.id.name);
            this.platformView = (TextView) findViewById(R.id.platform);
            this.timeView = (TextView) findViewById(R.id.time);
        }

        public void bindInfo(ServerInfo item)
        {
            this.nameView.setText(item.openDate);
            this.platformView.setText(item.zoneTitle);
            this.timeView.setText(item.platformTitle);
        }
    }

    public ServerListAdapter(Context context)
    {
        super(context);

        // The header is built once here with the column titles as its data and a bordered
        // background, and is added to the list as a header.
        ServerItemView header = new ServerItemView(getContext());
        header.bindInfo(new ServerInfo("新服新区", "运行平台", "开服时间"));
        header.setBackgroundResource(R.drawable.white_border_gray);
        this.listView.addHeader(header);
    }

    @Override
    public View getView(int position, View convertView, LayoutInflater inflater)
    {
        ServerItemView itemView;
        // A recycled view is cast to ServerItemView, so it must be one created here; it is rebound
        // to the item, which must be a ServerInfo.
        if (convertView == null)
        {
            itemView = new ServerItemView(getContext());
        }
        else
        {
            itemView = (ServerItemView) convertView;
        }
        itemView.bindInfo((ServerInfo) getItem(position));
        return itemView;
    }

    
    @Override
    public ArrayList<Object> parseList(Object data)
    {
        markFinished();
        return (ArrayList<Object>) data;
    }
}
