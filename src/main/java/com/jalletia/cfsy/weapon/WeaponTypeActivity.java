/*
 * Weapon browser screen: a search box above a row of type choices and a weapon grid. Typing runs a
 * name search through WeaponSearchListener, and picking a type runs a type query through
 * WeaponTypeChoiceListener. Both replace the grid's contents with SQL results from the weapon
 * table. Tapping a grid item opens WeaponViewPagerActivity with every name currently in the grid
 * and the tapped position.
 */
package com.jalletia.cfsy.weapon;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jalletia.activity.MyPageActivity;
import com.jalletia.util.AppUtils;
import com.jalletia.util.ImageText;
import com.jalletia.util.ImageTextGridView;
import com.jalletia.util.MyEditText;
import com.jalletia.util.R;
import com.jalletia.util.TypeChoiceContainer;
import com.jalletia.util.TypeChoiceView;
import com.jalletia.viewpager.MyViewPagerActivity;

import java.util.ArrayList;

public class WeaponTypeActivity extends MyPageActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		WeaponTypeSearchView searchView = new WeaponTypeSearchView(this); 
		searchView.loadTypeChoices();
		setContentView(searchView);
	}
	
	public static class WeaponTypeSearchView extends MyEditText.SearchEditText{

		/**
		 * These are built in field initializers so both exist before the constructor nests the
		 * grid in the container and passes it to setup.
		 */
		WeaponGridView gridView = new WeaponGridView(getContext());
		TypeChoiceContainer typeContainer = new TypeChoiceContainer(getContext());
		
		public WeaponTypeSearchView(Context context) {
			super(context);
			
			typeContainer.addContent(gridView);			
			// The hint asks for a name or pinyin initials, which matches the name and name_py
			// columns that searchByName queries.
			setup("输入名字或拼音首字母以搜索", typeContainer, new WeaponSearchListener(this));
		}
		
		public void loadTypeChoices(){
			ArrayList<TypeChoiceView.ChoiceItem> items = new ArrayList<TypeChoiceView.ChoiceItem>();
			// Each choice pairs a one-character label with a full type text as its tag.
			// WeaponTypeChoiceListener matches that tag against the type column with like %tag%.
			items.add(new TypeChoiceView.ChoiceItem("投", "投掷武器"));
			items.add(new TypeChoiceView.ChoiceItem("近", "近战武器"));
			items.add(new TypeChoiceView.ChoiceItem("手", "手枪"));
			items.add(new TypeChoiceView.ChoiceItem("狙", "狙击枪"));
			items.add(new TypeChoiceView.ChoiceItem("冲", "冲锋枪"));
			items.add(new TypeChoiceView.ChoiceItem("霰", "霰弹枪"));
			items.add(new TypeChoiceView.ChoiceItem("步", "步枪"));
			items.add(new TypeChoiceView.ChoiceItem("机", "机关枪"));
			// an empty type matches every weapon
			items.add(new TypeChoiceView.ChoiceItem("全", ""));
			
			// The last item ("全", the all-types entry) is preselected. With nine items that is
			// index 8, and all nine go on one line.
			typeContainer.setItemsWithListener(items.size() - 1, items, items.size(), new WeaponTypeChoiceListener(this));
		}
		
		public static class WeaponGridView extends ImageTextGridView{
			
			int itemWidth = AppUtils.getDimen(R.dimen.dp200);
			// keeps the weapon image's 250:99 ratio
			int itemHeight = itemWidth * 99/250;
			int textColor = AppUtils.getColor(R.color.font_black_3);
			int textSize = AppUtils.getDimen(R.dimen.sp14);
			
			public WeaponGridView(Context context) {
				super(context);
				setItemSpacing(AppUtils.getDimen(R.dimen.dp20));
			}
			
			public void searchByName(String name){
				// double quotes are doubled so the name stays inside the quoted pattern
				String escaped = name != null ? name.replace("\"", "\"\"") : null;
				// In the format, %% yields a literal %, so the search is a substring match on
				// either column. For example, ab"c becomes like "%ab""c%".
				loadBySql(String.format("select * from weapon where name like \"%%%s%%\" or name_py like \"%%%s%%\"",
						escaped, escaped));
			}
			
			public void loadBySql(String sql){
				// Each returned row goes through WeaponCursorMapper to become an ImageText item in
				// the grid.
				super.setQuery(sql, 2, new WeaponCursorMapper(this));
			}
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Names are taken from the grid's current items in display order. The tapped
				// position therefore indexes the same list, and WeaponViewPagerActivity sorts its
				// loaded weapons back into that order.
				ArrayList<String> names = new ArrayList<String>();
				// The raw double cast relabels the item list. The items are ItemData because
				// WeaponCursorMapper is what fills the grid.
				for(ImageText.ItemData item : (ArrayList<ImageText.ItemData>) (ArrayList) getItems()){
					names.add(item.text);
				}
				MyViewPagerActivity.PageData data = new MyViewPagerActivity.PageData(names, position);
				WeaponViewPagerActivity.start(getContext(), WeaponViewPagerActivity.class, data);
			}

			@Override
			public void styleItem(ImageText imageText) {
				// Every item gets the same icon box and label style, with a transparent background
				// behind the image.
				imageText.setIconSize(itemWidth, itemHeight);
				imageText.setItemBackground(AppUtils.getColor(R.color.transparent));
				imageText.setLabelColor(textColor);
				imageText.setLabelSize(textSize);
			}		
		}
	}

}
