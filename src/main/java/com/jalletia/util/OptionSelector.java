/*
 * Lays out string options as a grid of equal-width OptionButtons inside a bordered container.
 * setOptions fills rows of maxPerRow buttons, checks the one matching the default, and pads the
 * last row with unchecked-style blanks; OptionClickListener then keeps one button checked through
 * selectedButton.
 */
package com.jalletia.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class OptionSelector extends MyLinearLayout {
	OptionButton selectedButton=null;
	public OptionSelector(Context context) {
		super(context);
		setBackgroundResource(R.drawable.white_border_gray);
	}

	/**
	 * Rows are appended, so calling this again adds more rows below the old ones.
	 */
	public void setOptions(ArrayList<String> values,int maxPerRow,String defaultValue,OnOptionSelectedListener listener) {
		int totalCount=values.size();
		LinearLayout row = null;
		// One params object (width 0, weight 1, dp45 high) is shared, so buttons in a row split
		// its width equally.
		LinearLayout.LayoutParams params=new LayoutParams(0, AppUtils.getDimen(R.dimen.dp45));
		params.weight=1;
		
		for(int ind=0;ind<totalCount;ind++){
			// maxPerRow must be positive; 0 throws ArithmeticException. With an empty values list,
			// nothing is added.
			if(ind%maxPerRow==0){
				row=new LinearLayout(getContext());
				row.setOrientation(LinearLayout.HORIZONTAL);
				addView(row,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			}
			OptionButton button=new OptionButton(getContext());
			button.setOnClickListener(new OptionClickListener(this, listener));
			button.setText(values.get(ind));
			// If the default appears more than once, every match is drawn checked but
			// selectedButton keeps only the last one, so a later click unchecks just that one.
			if(defaultValue!=null&&defaultValue.equals(values.get(ind))){
				button.setChecked(true);
				selectedButton = button;
			}
			else{
				button.setChecked(false);
			}
			row.addView(button,params);
		}
		
		// Fillers pad the last row so its buttons keep the same width. Example: 7 values, 3 per
		// row: 7 % 3 = 1, so 2 fillers are added.
		int leftCount=totalCount%maxPerRow==0?0:maxPerRow-totalCount%maxPerRow;
		for(int ind=0;ind<leftCount;ind++){
			TextView view=new TextView(getContext());
			view.setBackgroundResource(R.drawable.sub_ment_uhchecked);
			row.addView(view, params);
		}
	}

	public static interface OnOptionSelectedListener{
		void onSelected(String value);
	}
	
	public static class OptionButton extends TextView {
		public OptionButton(Context context) {
			super(context);
			setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			setGravity(Gravity.CENTER);
		}
		
		/**
		 * Checked uses red text and sub_ment_checked; unchecked uses black text and
		 * sub_ment_uhchecked.
		 */
		void setChecked(boolean checked) {
			if(checked){
				setTextColor(AppUtils.getColor(R.color.red));
				setBackgroundResource(R.drawable.sub_ment_checked);
			}
			else{
				setTextColor(AppUtils.getColor(R.color.black));
				setBackgroundResource(R.drawable.sub_ment_uhchecked);
			}
		}
	}
}
