package com.jalletia.cfsy.talent;

import android.support.v4.app.FragmentManager;

import com.jalletia.util.MyDBManager;
import com.jalletia.viewpager.MyPageViewPager;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class TalentViewPagerActivity extends MyViewPagerActivity
{
	@Override
	public MyPageViewPager createPager(FragmentManager support,
			ArrayList<? extends Serializable> objects, int current)
	{
		// The objects are the item names passed in by the grid's onItemClick.
		ArrayList<String> query_list = toStringList(objects);
		
		MyDBManager.open();
		ArrayList<TalentItemView.TalentInfo> list = new ArrayList<TalentItemView.TalentInfo>();
		// The rows come back in database order, not the order of query_list. The current index may
		// point at a different talent if the two orders differ.
		String sql = String.format("select * from talent where name in (%s)", MyDBManager.joinQuoted(query_list));
		MyDBManager.query(sql, new TalentListCursorCallback(this, list));
		// The cursor callback fills the list in full before close, so the list stays usable after
		// the database is closed.
		MyDBManager.close();
		
		TalentViewPager pager = new TalentViewPager(this);
		pager.setData(support, list, current);
		
		return pager;
	}
}
