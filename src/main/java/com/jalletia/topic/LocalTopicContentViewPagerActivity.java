/*
 * Opens a pager of local topics. createPager reads the type extra, which the grid's item click
 * stores, and passes it with the title list and start index to LocalTopicContentViewPager.setup.
 */
package com.jalletia.topic;

import android.support.v4.app.FragmentManager;

import com.jalletia.util.AppUtils;
import com.jalletia.util.R;
import com.jalletia.viewpager.MyPageViewPager;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.io.Serializable;
import java.util.ArrayList;

public class LocalTopicContentViewPagerActivity
  extends MyViewPagerActivity
{
  @Override
  public MyPageViewPager createPager(FragmentManager fm, ArrayList<? extends Serializable> titles, int start)
  {
    String type = getIntent().getStringExtra(AppUtils.getString(R.string.type));
    LocalTopicContentViewPager pager = new LocalTopicContentViewPager(this);
    pager.setup(fm, titles, start, type);
    return pager;
  }
}
