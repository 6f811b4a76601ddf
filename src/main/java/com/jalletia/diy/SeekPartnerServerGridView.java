/*
 * A grid of server names for one group, with the column count set per call, that measures to the
 * full height of all its rows so it can sit inside a scrolling list.
 */
package com.jalletia.diy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * 一个区服分组里的服，几列排开；放在列表行里，所以按全部内容的高度显示，不自己滚动。
 */
public class SeekPartnerServerGridView extends GridView {

	public SeekPartnerServerGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(ArrayList<String> servers, int columns) {
		setNumColumns(columns);
		// Each server name fills one simple_list_item_1 text cell.
		setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, servers));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a very large height makes GridView measure every row instead of one
		// screen's worth. Shifting by 2 keeps the size inside MeasureSpec's 30-bit size field,
		// since the top two bits hold the mode.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
