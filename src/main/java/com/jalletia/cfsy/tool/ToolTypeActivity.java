/*
 * Shows every tool in a three-column icon grid and opens ToolViewPagerActivity at a tapped tool.
 * ToolGridView maps rows through ToolCursorMapper. On a tap it passes the names of all shown items
 * together with the tapped position, so the pager can page through the whole grid.
 */
package com.jalletia.cfsy.tool;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.R;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.util.ArrayList;

public class ToolTypeActivity extends MyPageActivity
{
	/**
	 * This is an inner class, not a static one, so each grid holds a reference to its activity and
	 * can only be built from an activity instance, as onCreate does.
	 */
	public class ToolGridView extends ImageTextGridView
	{
		int itemWidth = AppUtils.getDimen(R.dimen.dp80);
		int itemHeight = AppUtils.getDimen(R.dimen.dp50);
		int textColor = AppUtils.getColor(R.color.font_black_3);
		int textSize = AppUtils.getDimen(R.dimen.sp14);

		public ToolGridView(Context context)
		{
			super(context);
			setItemSpacing(AppUtils.getDimen(R.dimen.dp20));
		}

		/**
		 * columns is the grid's column count. onCreate passes 3.
		 */
		public void loadQuery(String query, int columns)
		{
			super.setQuery(query, columns, new ToolCursorMapper(this));
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id)
		{
			// The names are collected in display order, so position indexes the tapped tool in
			// this list.
			ArrayList<String> names = new ArrayList<String>();

			ArrayList<ImageText.ItemData> all = (ArrayList<ImageText.ItemData>) (ArrayList) getItems();
			for (ImageText.ItemData item : all)
			{
				names.add(item.text);
			}

			// Example: tapping the second of four cells passes all four names with index 1, and
			// the pager opens at the second tool.
			MyViewPagerActivity.PageData data = new MyViewPagerActivity.PageData(names, position);

			ToolViewPagerActivity.start(getContext(),
					ToolViewPagerActivity.class, data);
		}

		@Override
		public void styleItem(ImageText text)
		{
			// itemWidth is used for both sides, so the icons are square.
			text.setIconSize(itemWidth, itemWidth);
			text.setLabelBackgroundColor(AppUtils.getColor(R.color.transparent));
			text.setLabelColor(textColor);
			text.setLabelSize(textSize);
			text.setLabelLayout(LayoutParams.WRAP_CONTENT, itemHeight);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		ToolGridView view = new ToolGridView(this);
		// Unlike the talent grid, this one has no type filter: it shows every row of the tool
		// table, three to a row.
		view.loadQuery("select * from tool", 3);

		setContentView(view);
	}
}
