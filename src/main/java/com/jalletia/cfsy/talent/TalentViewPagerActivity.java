package com.jalletia.cfsy.talent;

import android.support.v4.app.FragmentManager;

import com.jalletia.util.MyDBManager;
import com.jalletia.viewpager.MyPageViewPager;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;

public class TalentViewPagerActivity extends MyViewPagerActivity
{
	@Override
	public MyPageViewPager createPager(FragmentManager fm,
			ArrayList<? extends Serializable> objects, int current)
	{
		// The objects are the item names passed in by the grid's onItemClick.
		ArrayList<String> names = toStringList(objects);
		
		MyDBManager.open();
		ArrayList<TalentItemView.TalentInfo> list = new ArrayList<TalentItemView.TalentInfo>();
		// The rows come back in database order; they are put back in the order of names,
		// which the current index refers to.
		String sql = String.format("select * from talent where name in (%s)", MyDBManager.joinQuoted(names));
		MyDBManager.query(sql, new TalentListCursorCallback(this, list));
		// The cursor callback fills the list in full before close, so the list stays usable after
		// the database is closed.
		MyDBManager.close();
		list.sort(Comparator.comparingInt(info -> names.indexOf(info.name)));
		
		TalentViewPager pager = new TalentViewPager(this);
		pager.setData(fm, list, current);
		
		return pager;
	}
}
