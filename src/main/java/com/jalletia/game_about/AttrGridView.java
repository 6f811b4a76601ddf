/*
 * Displays name and value pairs in a fixed-column grid of white cells on a gray background, and
 * pads the final row so it is never short. Each cell is an AttrItemView bound to a GridItem; all
 * padding cells are one shared placeholder object, which click handling recognizes by identity.
 */
package com.jalletia.game_about;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.grid_view.TextViewGridView.GridItem;
import com.jalletia.util.AppUtils;
import com.jalletia.util.MyGridView;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;

import java.util.ArrayList;

public class AttrGridView extends MyGridView{

	public AttrGridView(Context context) {
		super(context);
		init();
	}
	public AttrGridView(Context context,AttributeSet attrs) {
		super(context,attrs);
		init();
	}
	
	private void init() {
		this.setBackgroundColor(Color.parseColor("#b9b8b8"));
		// The spacing lets the gray background show between the white cells as grid lines.
		this.setItemSpacing(AppUtils.getDimen(R.dimen.dp0d2));
	}
	
	public GridItem placeholder = new GridItem();
	// Pads the last row with placeholders so every row is full
	@Override
	public void setItems(ArrayList<? extends Object> items, int columnSize) {
		ArrayList<Object> arr = new ArrayList<Object>();
		// Copied into a new list so the caller's list is not padded.
		arr.addAll(items);
		// For 7 items in 3 columns, 7 % 3 is 1, so 2 placeholders are added for 9 cells; a
		// columnSize of 0 throws ArithmeticException.
		if(items.size() % columnSize != 0) {
			int countPlaceholder = columnSize - (items.size() % columnSize);
			for(int i=0;i< countPlaceholder;++i) {
				arr.add(placeholder);
			}
		}
		super.setItems(arr, columnSize);
	}
	
	public static class AttrItemView extends MyLinearLayout{
			
		TextView nameView;
		TextView valueView;
		
		public AttrItemView(Context context) {
			super(context);
			inflateLayout(R.layout.attr_grid_item_view);
			setBackgroundColor(AppUtils.getColor(R.color.white));
			this.setOrientation(LinearLayout.HORIZONTAL);
			nameView = (TextView) this.findViewById(R.id.name);
			valueView = (TextView) this.findViewById(R.id.value);
		}
		public void bindItem(GridItem item) {
			nameView.setText(item.name);
			valueView.setText(item.value);
		}
	}
	
	@Override
	public View getItemView(int position, View convertView, LayoutInflater inflater) {
		AttrItemView itemView;
		if(convertView==null)
			itemView = new AttrItemView(this.getContext());
		else itemView = (AttrItemView) convertView;
		GridItem item = (GridItem) this.getItemAtPosition(position);
		itemView.bindItem(item);
		return itemView;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		GridItem item = (GridItem) this.getItemAtPosition(position);
		// Every padding slot holds this same object, so identity tells placeholders apart from
		// real items.
		if(item == placeholder) return;
	}

}
