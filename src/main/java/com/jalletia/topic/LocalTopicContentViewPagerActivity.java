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
  public MyPageViewPager createPager(FragmentManager paramFragmentManager, ArrayList<? extends Serializable> paramArrayList, int paramInt)
  {
    // The type extra is forwarded to every page of the pager.
    String str = getIntent().getStringExtra(AppUtils.getString(R.string.type));
    LocalTopicContentViewPager localLocalTopicContentViewPager = new LocalTopicContentViewPager(this);
    localLocalTopicContentViewPager.setup(paramFragmentManager, paramArrayList, paramInt, str);
    return localLocalTopicContentViewPager;
  }
}
