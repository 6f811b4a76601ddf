/*
 * A list of server groups under a fixed header. Each row shows the group name, hidden when empty,
 * above a grid of that group's servers. Tapping a server passes the group name and server string
 * to onServerSelected, which subclasses implement. ServerGroupList holds the groups and is
 * serializable, and setGroups hands its list to the view. Rows are reused through convertView and
 * rebound on each call.
 */
package com.jalletia.diy;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.MyListView;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 找玩家的服列表
 * 
 */
public abstract class SeekPartnerServerListView extends MyListView {
	
	// 区服分组
	static public class ServerGroup implements Serializable{
		private static final long serialVersionUID = 1L;
		String name;
		ArrayList<String> servers = new ArrayList<String>();
	}
	
	public static class ServerGroupList implements Serializable{
		@SuppressWarnings("unused")
		private static final long serialVersionUID = 1L;
		ArrayList<ServerGroup> groups = new ArrayList<ServerGroup>();
		/**
		 * Servers keep the order given; a repeated group name adds a second group rather than
		 * merging into the first.
		 */
		public void add(String name, String... servers){
			ServerGroup group = new ServerGroup();
			group.name = name;
			for(String s : servers){
				group.servers.add(s);
			}
			groups.add(group);
		}
	}

	public SeekPartnerServerListView(Context context) {
		super(context);
		
		setDivider(null);
		// Selection goes through each row's grid listener, and onListItemClick is left empty.
		setItemsEnabled(false);
		setBackgroundResource(R.drawable.page_bg);
		// header
		TextView header = new TextView(getContext());
		header.setText("选择游戏区服");
		// Equal padding on the left, top and right, with none at the bottom.
		int padding = AppUtils.getDimen(R.dimen.dp20);
		header.setPadding(padding, padding, padding, 0);
		header.setGravity(Gravity.CENTER);
		header.setTextColor(AppUtils.getColor(R.color.font_biao_ti2));
		header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		addHeader(header);
	}
	
	/**
	 * An inner class, so each row can keep the enclosing list as outer, which
	 * ServerItemClickListener uses to report a pick.
	 */
	class ServerGroupRow extends MyLinearLayout{
		SeekPartnerServerListView outer;
		ServerGroup group;
		TextView nameView;
		SeekPartnerServerGridView gridView;
		public ServerGroupRow(Context context) {
			super(context);
			outer = SeekPartnerServerListView.this;
			
			inflateLayout(R.layout.seek_partner_server_list_item_view);
			setGravity(Gravity.CENTER_VERTICAL);
			nameView = (TextView) findViewById(R.id.name);
			gridView = (SeekPartnerServerGridView)findViewById(R.id.server_gridview);
		}
		public void bind(ServerGroup aGroup){
			group = aGroup;
			// The name view's visibility follows StringUtils.isEmpty on the group name. Its text
			// is set only in the visible branch, so a recycled row keeps its old text while
			// hidden.
			if(StringUtils.isEmpty(group.name)){
				AppUtils.setGone(nameView, true);
			}else{
				AppUtils.setGone(nameView, false);
				nameView.setText(group.name);
			}			
			gridView.setData(group.servers, 3);
			// The listener reads row.group when clicked, so a reused row reports the group it was
			// last bound to.
			gridView.setOnItemClickListener(new ServerItemClickListener(this));
		}
	}

	public void setGroups(ServerGroupList groups) {
		setItems(groups.groups);
	}

	@Override
	public View getItemView(int position, View convertView,
			LayoutInflater inflater) {
		ServerGroupRow row;
		if(convertView == null){
			row = new ServerGroupRow(getContext());
		}else{
			// Reused rows are cast to ServerGroupRow, the only row type this method creates.
			row = (ServerGroupRow)convertView;
		}
		row.bind((ServerGroup)getItem(position));
		return row;
	}

	@Override
	public void onListItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	// 选择区服
	abstract void onServerSelected(String group, String server);
}
