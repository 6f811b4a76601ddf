/*
 * Lists talents in a three-column icon grid, filtered by type. TalentTypeContainer offers four
 * type choices, and picking one makes TalentTypeChoiceListener replace the grid's query. Tapping a
 * grid item opens TalentViewPagerActivity at that item, with the names of all items currently
 * shown. An action-bar item opens a popup menu through TalentTypeClickListener. The activity keeps
 * that popup in its popup field so that TalentTagClickListener can dismiss it.
 */
package com.jalletia.cfsy.talent;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.ActionBarItem;
import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.R;
import com.jalletia.util.TypeChoiceContainer;
import com.jalletia.util.TypeChoiceView;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.util.ArrayList;

public class TalentTypeActivity extends MyPageActivity
{
	public static class TalentTypeContainer extends TypeChoiceContainer
	{
		/**
		 * Built before the constructor body runs, so the constructor can hand it to addContent.
		 */
		TalentGridView gridView = new TalentGridView(getContext());
		TypeChoiceContainer container;
		
		public TalentTypeContainer(Context context)
		{
			super(context);
			
			addContent(gridView);
		}

		public void loadTypes()
		{
			ArrayList<TypeChoiceView.ChoiceItem> items = new ArrayList<TypeChoiceView.ChoiceItem>();

			items.add(new TypeChoiceView.ChoiceItem("PVP", "PVP"));
			items.add(new TypeChoiceView.ChoiceItem("PVE", "PVE"));
			items.add(new TypeChoiceView.ChoiceItem("通用", "通用"));
			// TalentTypeChoiceListener puts the tag inside a LIKE pattern. An empty tag gives
			// "%%", which matches every type, so this choice shows all talents.
			items.add(new TypeChoiceView.ChoiceItem("全部", ""));
			
			// the last entry ("all") is selected by default
			setItemsWithListener(items.size()-1, items, items.size(), new TalentTypeChoiceListener(this));
		}
		
		public static class TalentGridView extends ImageTextGridView
		{
			/**
			 * These sizes are read from resources once for each grid and used for every cell in
			 * styleItem.
			 */
			int itemWidth = AppUtils.getDimen(R.dimen.dp70);
			int itemHeight = AppUtils.getDimen(R.dimen.dp30);
			int textColor = AppUtils.getColor(R.color.font_black_3);
			int textSize = AppUtils.getDimen(R.dimen.sp14);

			public TalentGridView(Context context)
			{
				super(context);
				setItemSpacing(AppUtils.getDimen(R.dimen.dp10));
			}

			/**
			 * Each call replaces the grid's query. Rows fill three columns through
			 * TalentCursorMapper.
			 */
			public void loadQuery(String query)
			{
				super.setQuery(query, 3, new TalentCursorMapper(this));
			}

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id)
			{
				// The names are collected in display order, so position indexes the same talent in
				// this list that the user tapped.
				ArrayList<String> names = new ArrayList<String>();

				ArrayList<ImageText.ItemData> all = (ArrayList<ImageText.ItemData>) (ArrayList) getItems();
				// Every item came from TalentCursorMapper, so its text is a talent name.
				for (ImageText.ItemData item : all)
				{
					names.add(item.text);
				}

				// Example: tapping the third of five cells passes all five names with index 2. The
				// pager activity looks up those five talents and opens at the third.
				MyViewPagerActivity.PageData data = new MyViewPagerActivity.PageData(names, position);
				
				TalentViewPagerActivity.start(getContext(),  TalentViewPagerActivity.class, data);
			}

			@Override
			public void styleItem(ImageText text)
			{
				text.setBackgroundResource(R.drawable.white_border_gray);
				// itemWidth is used for both sides, so the icons are square.
				text.setIconSize(itemWidth, itemWidth);
				text.setLabelBackgroundColor(AppUtils.getColor(R.color.transparent));
				text.setLabelColor(textColor);
				text.setLabelSize(textSize);
				text.setLabelLayout(LayoutParams.WRAP_CONTENT, itemHeight);
			}
		}
	}

	/**
	 * TalentTypeClickListener sets this when the menu opens, and TalentTagClickListener dismisses
	 * it and sets it back to null after a choice.
	 */
	PopupWindow popup = null;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		TalentTypeContainer container = new TalentTypeContainer(this);
		container.loadTypes();
		
		setContentView(container);
		
		ActionBarItem item = new ActionBarItem(this);
		addActionBarItem(item);
		item.setText("其它");
		// The listener gets the activity so that it can store the popup it creates in popup.
		item.setOnClickListener(new TalentTypeClickListener(this));
	}
}
