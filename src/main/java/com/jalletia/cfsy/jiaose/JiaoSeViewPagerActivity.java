/*
 * Builds the item pager from a list of names. It loads the matching rows in one query, puts them
 * back in the names' order, and hands them to the pager at the starting position.
 */
package com.jalletia.cfsy.jiaose;

import android.support.v4.app.FragmentManager;

import com.jalletia.util.MyDBManager;
import com.jalletia.viewpager.MyPageViewPager;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;

public class JiaoSeViewPagerActivity extends MyViewPagerActivity {

	@Override
	public MyPageViewPager createPager(FragmentManager fm,
			ArrayList<? extends Serializable> singleData, int initPos) {
		ArrayList<String> names = toStringList(singleData);
		String sql = "select * from jiaose where name in (%s)";
		MyDBManager.open();
		ArrayList list = new ArrayList();
		// Rows come back in query order; they are put back in the list's order, which initPos
		// refers to.
		sql = String.format(sql, MyDBManager.joinQuoted(names));
		MyDBManager.query(sql, new ItemListCollector(this, list));
		MyDBManager.close();
		// Example: for names [b, a] with rows returned as a, b, the sort gives b, a, so initPos 0
		// selects b. With duplicate names, indexOf uses the first index.
		list.sort(Comparator.comparingInt((JiaoSeDetailView.JiaoSeItem item) -> names.indexOf(item.name)));
		JiaoSeViewPager pager = new JiaoSeViewPager(this);
		pager.setData(fm, list, initPos);
		return pager;
	}

}
