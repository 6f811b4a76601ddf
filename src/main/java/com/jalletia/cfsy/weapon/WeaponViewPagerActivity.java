package com.jalletia.cfsy.weapon;

import android.support.v4.app.FragmentManager;

import com.jalletia.cfsy.weapon.WeaponDetailView.WeaponInfo;
import com.jalletia.util.MyDBManager;
import com.jalletia.viewpager.MyPageViewPager;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;

public class WeaponViewPagerActivity extends MyViewPagerActivity{

	@Override
	public MyPageViewPager createPager(FragmentManager fm,
			ArrayList<? extends Serializable> origin, int position) {
		ArrayList<String> names = toStringList(origin);
		
		MyDBManager.open();		
		ArrayList<WeaponInfo> list = new ArrayList<WeaponInfo>();
		// The rows come back in the order the database returns them; they are put back in the
		// order of names, which the position refers to.
		String sql = String.format("select * from weapon where name in (%s)", MyDBManager.joinQuoted(names));
		MyDBManager.query(sql, new WeaponListCursorCollector(this, list));
		// The database is opened and closed around this single query. The collector copies rows
		// into WeaponInfo objects, so the cursor is not needed afterwards.
		MyDBManager.close();
		list.sort(Comparator.comparingInt(info -> names.indexOf(info.name)));
		
		WeaponViewPager weaponViewPager = new WeaponViewPager(this);
		weaponViewPager.setData(fm, list, position);
		
		return weaponViewPager;
	}

}
