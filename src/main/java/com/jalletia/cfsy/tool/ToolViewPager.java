/*
 * Builds each page of the tool pager from a ToolInfo. A page is a ToolItemView showing the tool's
 * content plus a comment row for it, and the tool's name is also the page title.
 */
package com.jalletia.cfsy.tool;

import android.content.Context;
import android.view.View;

import com.jalletia.chat.CommentRowBuilder;
import com.jalletia.viewpager.MyPageViewPager;

public class ToolViewPager extends MyPageViewPager
{

	public ToolViewPager(Context context)
	{
		super(context);
	}

	@Override
	public View createContentView(Object object)
	{
		ToolItemView.ToolInfo info = (ToolItemView.ToolInfo) object;
		ToolItemView view = new ToolItemView(getContext());
		view.bindInfo(info);
		
		// getKey gives "tool_" plus the name, so tool comments are kept apart from talent
		// comments.
		CommentRowBuilder.addCommentRow(view, info.name, info.getKey());
		
		return view;
	}
	
	@Override
	public String getTitle(Object object)
	{
		return ((ToolItemView.ToolInfo)object).name;
	}

}
