package com.jalletia.cfsy.tool;

import android.support.v4.app.FragmentManager;

import com.jalletia.util.MyDBManager;
import com.jalletia.viewpager.MyPageViewPager;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;

public class ToolViewPagerActivity extends MyViewPagerActivity
{
	@Override
	public MyPageViewPager createPager(FragmentManager support,
			ArrayList<? extends Serializable> objects, int current)
	{
		// The names are those sent from the grid's onItemClick.
		ArrayList<String> query_list = toStringList(objects);
		
		MyDBManager.open();
		ArrayList<ToolItemView.ToolInfo> list = new ArrayList<ToolItemView.ToolInfo>();
		// The rows come back in database order; they are put back in the grid order that the
		// current index refers to.
		String sql = String.format("select * from tool where name in (%s)", MyDBManager.joinQuoted(query_list));
		MyDBManager.query(sql, new ToolListCursorCallback(this, list));
		// The list is fully built before close, so it is safe to hand to the pager.
		MyDBManager.close();
		list.sort(Comparator.comparingInt(info -> query_list.indexOf(info.name)));
		
		ToolViewPager pager = new ToolViewPager(this);
		pager.setData(support, list, current);
		
		return pager;
	}
}
