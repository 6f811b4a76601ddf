/*
 * Presents gift packets either as a web page whose address comes from online configuration or,
 * when that page is shielded, as a native list of serializable PacketInfo entries passed through
 * the intent. isAdPacketShielded gates both the web view and the banner picture item. List rows
 * show a name, text and remote icon, and copy their packet code on click. buildArgs stores the
 * list under the same extra key the activities read back.
 */
package com.jalletia.game_about;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jalletia.activity.MyMainSubActvity;
import com.jalletia.activity.MyPageActivity;
import com.jalletia.auto_scroll_vp.AutoScrollPicBar.PicItem;
import com.jalletia.base.AppHelper;
import com.jalletia.umeng.UmengConfig;
import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageLoader;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.MyWebView;
import com.jalletia.util.NetworkUtil;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class AdPacketMainActivity extends MyMainSubActvity{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        View view = createPacketWebView(this);
        if(view==null) {
        	@SuppressWarnings("unchecked")
			ArrayList<PacketInfo> lstInfos = (ArrayList<PacketInfo>) getIntent().getSerializableExtra(AppUtils.getString(R.string.activity_data));
    		view = createPacketListView(this, lstInfos);
        }
    	setContentView(view);
    }
	
	public static View createPacketWebView(Context context) {
        View view = null;
        // Returns null when shielded, which is the callers' signal to build the list view instead.
        if(!isAdPacketShielded()) {
        	String url = AppHelper.getOnlineConfig("ad_packet", "");
        	MyWebView myWebView = new MyWebView(context);
        	myWebView.loadUrl(url);
        	// URLs ending in .apk are diverted to a download instead of being loaded.
        	myWebView.setWebViewCallback(new ApkLinkHandler(context));
        	view = myWebView;
        }
        return view;
	}
	
	public static boolean isAdPacketShielded() {
		// Stays shielded unless the network is up and an ad_packet URL is configured.
		boolean shielded = true;
		if(NetworkUtil.isNetworkAvailable() 
    			&& !StringUtils.isEmpty(AppHelper.getOnlineConfig("ad_packet", ""))) {
			String code = AppHelper.getOnlineConfig("shield_ad_packet", "");
			// The value "1" shields every channel; otherwise the value lists channels, e.g. with
			// "abc,xyz" a channel code of xyz is shielded and def is not.
			if(!code.equals("1")) {
				shielded = code.contains(AppHelper.getChannelCode());
			}
		}
		return shielded;
	}

	public static class PacketInfo implements Serializable{
		private static final long serialVersionUID = 1L;
		String name;
		String info;
		String picUrl;
		String packetCode;
		public PacketInfo(String picUrl, String name, String info, String packetCode) {
			super();
			this.name = name;
			this.info = info;
			this.picUrl = picUrl;
			this.packetCode = packetCode;
		}
	}
	
	public static View createPacketListView(Context context,ArrayList<PacketInfo> items) {
		PackeListView view = new PackeListView(context);
		view.setItems(items);
		return view;
	}
	public static class PackeListView extends MyListView{
		public PackeListView(Context context) {
			super(context);
		}

		class PacketItemView extends MyLinearLayout{
			PacketInfo info;
			ImageView iconView;
			TextView nameView;
			TextView infoView;
			
			ImageLoader imageLoader;
			public PacketItemView(Context context,ImageLoader imageLoader) {
				super(context);
				this.imageLoader = imageLoader;
				inflateLayout(R.layout.packet_list_item_view);
				this.setOrientation(LinearLayout.HORIZONTAL);
				nameView = (TextView) this.findViewById(R.id.name);
				infoView = (TextView) this.findViewById(R.id.info);
				iconView = (ImageView) this.findViewById(R.id.icon);
			}
			public void bindInfo(PacketInfo info) {
				this.info = info;
				nameView.setText(info.name);
				infoView.setText(info.info);
				if(StringUtils.isEmpty(info.picUrl)) {
					iconView.setBackgroundResource(R.drawable.ic_launcher);
				}else {
					imageLoader.display(iconView, info.picUrl);
				}
				// The listener reads this row's info when clicked, so after recycling it copies
				// the code of the item now bound.
				this.setOnClickListener(new PacketCopyListener(this));
			}
		}
				
		@Override
		public View getItemView(int position, View convertView,
				LayoutInflater inflater) {
			PacketItemView itemView;
			// Rows are recycled: a convertView is reused as a PacketItemView and rebound, so every
			// row view of this list must be one.
			if(convertView==null)
				itemView = new PacketItemView(this.getContext(),placeholderImage);
			else itemView = (PacketItemView) convertView;
			PacketInfo info = (PacketInfo) this.getItem(position);
			itemView.bindInfo(info);
			return itemView;
		}

		/**
		 * Row clicks are handled by the listener each row sets on itself in bindInfo.
		 */
		@Override
		public void onListItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			
		}
		
		/**
		 * One loader is shared by every row; field initializers run before the constructor body,
		 * so it is ready by the first getItemView.
		 */
		ImageLoader placeholderImage = new ImageLoader(R.drawable.umeng_comm_not_found);
	}
	
	public static String getPacketName(String packetName) {
		// The online value wins; the argument is only the fallback.
		return AppHelper.getOnlineConfig("ad_packet_name", packetName);
	}
	
	public static PicItem getPacketPicInfo() {
		PicItem info = null;
		if(!AdPacketMainActivity.isAdPacketShielded()) {
			// Expects a JSON object with name, pic_url and url; a missing or unparsable value
			// leaves the result null through the catch.
			String data = AppHelper.getOnlineConfig("ad_packet_pic", null);
			try {
				JSONObject jsonObj = JSONObject.parseObject(data);
				PicItem item = new PicItem();
				item.title = jsonObj.getString("name");
				item.imageUrl = jsonObj.getString("pic_url");
				item.link = jsonObj.getString("url");
				info = item;
			} catch (Exception e) {
				
			}
		}
		return info;
	}
	
	public static Bundle buildArgs(String pageName,ArrayList<PacketInfo> data) {
		Bundle bundle = MyPageActivity.createBundle(pageName);
		bundle.putSerializable(AppUtils.getString(R.string.activity_data), data);
		return bundle;
	}
}
