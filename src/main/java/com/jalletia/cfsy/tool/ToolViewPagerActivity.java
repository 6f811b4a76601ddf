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
	public MyPageViewPager createPager(FragmentManager fm,
			ArrayList<? extends Serializable> objects, int current)
	{
		// The names are those sent from the grid's onItemClick.
		ArrayList<String> names = toStringList(objects);
		
		MyDBManager.open();
		ArrayList<ToolItemView.ToolInfo> list = new ArrayList<ToolItemView.ToolInfo>();
		// The rows come back in database order; they are put back in the grid order that the
		// current index refers to.
		String sql = String.format("select * from tool where name in (%s)", MyDBManager.joinQuoted(names));
		MyDBManager.query(sql, new ToolListCursorCallback(this, list));
		// The list is fully built before close, so it is safe to hand to the pager.
		MyDBManager.close();
		list.sort(Comparator.comparingInt(info -> names.indexOf(info.name)));
		
		ToolViewPager pager = new ToolViewPager(this);
		pager.setData(fm, list, current);
		
		return pager;
	}
}
