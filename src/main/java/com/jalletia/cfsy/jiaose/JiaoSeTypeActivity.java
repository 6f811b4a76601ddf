/*
 * Shows every row of the jiaose table as a two-column grid of labelled images. Tapping one opens a
 * pager over the names currently shown, starting at the tapped position. A search narrows the grid
 * by the name or name_py column, and styling sizes each image from a fixed width.
 */
package com.jalletia.cfsy.jiaose;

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

public class JiaoSeTypeActivity extends MyPageActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JiaoSeGridView grid = new JiaoSeGridView(this);
		grid.setBackgroundColor(AppUtils.getColor(R.color.white));
		grid.loadSql("select * from jiaose");
		setContentView(grid);
	}

	public class JiaoSeGridView extends ImageTextGridView {
		int itemWidth = AppUtils.getDimen(R.dimen.dp101);
		/**
		 * Height keeps a 161:231 width-to-height ratio. For example, a width of 101 px gives
		 * 101*231/161 = 144 px after integer division.
		 */
		int itemHeight = itemWidth * 231 / 161;
		int fontColor = AppUtils.getColor(R.color.font_black_3);
		int fontSize = AppUtils.getDimen(R.dimen.sp14);

		public JiaoSeGridView(Context context) {
			super(context);
			setItemSpacing(AppUtils.getDimen(R.dimen.dp20));
		}

		public void search(String key) {
			// a double quote inside the key would close the SQL string literal
			String escaped = key == null ? null : key.replace("\"", "\"\"");
			// %% becomes a literal %, so key "ab" matches like "%ab%" on both columns. A null key
			// is formatted as the text null.
			String sql = String.format("select * from jiaose where name like \"%%%s%%\" or name_py like \"%%%s%%\"", escaped, escaped);
			loadSql(sql);
		}

		public void loadSql(String selectClause) {
			// The grid has two columns; rows become grid items through
			// GridItemMapper.
			super.setQuery(selectClause, 2, new GridItemMapper(this));
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			ArrayList<String> list = new ArrayList<String>();
			// The raw cast relies on every grid item being an ItemData, which GridItemMapper
			// produces.
			ArrayList<ImageText.ItemData> datas = (ArrayList<ImageText.ItemData>) (ArrayList) getItems();
			for (ImageText.ItemData data : datas) {
				list.add(data.text);
			}
			// The position indexes the name list, which follows the grid's order.
			MyViewPagerActivity.PageData pageData = new MyViewPagerActivity.PageData(list, position);
			JiaoSeViewPagerActivity.start(getContext(),
					JiaoSeViewPagerActivity.class, pageData);
		}

		@Override
		public void styleItem(ImageText imageText) {
			imageText.setIconSize(itemWidth, itemHeight);
			imageText.setItemBackground(AppUtils.getColor(R.color.transparent));
			imageText.setLabelColor(fontColor);
			imageText.setLabelSize(fontSize);
		}
	}
}
