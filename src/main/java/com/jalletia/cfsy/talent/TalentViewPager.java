/*
 * Builds each page of the talent pager from a TalentInfo. A page is a TalentItemView showing the
 * talent's content plus a comment row for it, and the talent's name is also the page title.
 */
package com.jalletia.cfsy.talent;

import android.content.Context;
import android.view.View;

import com.jalletia.chat.CommentRowBuilder;
import com.jalletia.viewpager.MyPageViewPager;

public class TalentViewPager extends MyPageViewPager
{

	public TalentViewPager(Context context)
	{
		super(context);
	}

	@Override
	public View createContentView(Object object)
	{
		TalentItemView.TalentInfo info = (TalentItemView.TalentInfo) object;
		TalentItemView view = new TalentItemView(getContext());
		view.bindInfo(info);
		
		// getKey gives "talent_" plus the name, so talent comments are kept apart from tool
		// comments, which use "tool_".
		CommentRowBuilder.addCommentRow(view, info.name, info.getKey());
		
		return view;
	}
	
	@Override
	public String getTitle(Object object)
	{
		return ((TalentItemView.TalentInfo)object).name;
	}

}
