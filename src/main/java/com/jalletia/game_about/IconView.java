/*
 * Shows an icon beside a container of text rows, each row an optional colored name next to a
 * colored value. IconAttr carries the text, colors and size resources of one row. setIconAndAttrs
 * sets the icon and inflates one row per IconAttr into the container found in init.
 */
package com.jalletia.game_about;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.util.AppUtils;
import com.jalletia.util.MyLinearLayout;
import com.jalletia.util.R;
import com.jalletia.util.StringUtils;

public class IconView extends MyLinearLayout{
	ImageView iconView;
	LinearLayout attrContainer;
	private void init(){
		inflateLayout(R.layout.icon_view);
		this.setOrientation(LinearLayout.HORIZONTAL);
		this.setGravity(Gravity.CENTER_VERTICAL);
		iconView = (ImageView) findViewById(R.id.icon);
		attrContainer = (LinearLayout) findViewById(R.id.attr_container);
    }
	public IconView(Context context) {
		super(context);
		init();
	}
	public IconView(Context context,AttributeSet attrs) {
		super(context,attrs);
		init();
	}
	
	public static class IconAttr{
		public String name = "";
		/**
		 * Colors must be strings Color.parseColor accepts, such as #RRGGBB or #AARRGGBB; anything
		 * else throws IllegalArgumentException.
		 */
		public String nameColor = "#FFFFFFFF";
		public String value = "";
		public String valueColor = "#FFFFF68F";
		/**
		 * Sizes are dimension resource ids, resolved through getDimen and applied as raw pixels.
		 */
		int nameSize = R.dimen.sp12;
		int valueSize = R.dimen.sp12;
		public void setNameStyle(String name,String nameColor,int nameSize) {
			this.name = name;
			this.nameColor = nameColor;
			this.nameSize = nameSize;
		}
		public void setValueStyle(String value,String valueColor,int valueSize) {
			this.value = value;
			this.valueColor = valueColor;
			this.valueSize = valueSize;
		}
	}
	
	public void setIconAndAttrs(int resId,int bgResId,IconAttr...userAttrs) {
		iconView.setImageResource(resId);
		// A bgResId of 0 or less leaves the current background.
		if(bgResId > 0)
			iconView.setBackgroundResource(bgResId);
		// Rows are appended without clearing earlier ones, so a second call adds to the rows
		// already shown.
		for(IconAttr userAttr : userAttrs) {
			View v = AppUtils.inflate(R.layout.icon_view_attr_line);
			attrContainer.addView(v);
			TextView nameView = (TextView) v.findViewById(R.id.name);
			// An empty name hides only the name view; the value is always shown.
			if(StringUtils.isEmpty(userAttr.name)) {
				AppUtils.setGone(nameView, true);
			}else {
				AppUtils.setGone(nameView, false);
				nameView.setText(userAttr.name);
				nameView.setTextColor(Color.parseColor(userAttr.nameColor));
				nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.getDimen(userAttr.nameSize));
			}
			TextView valueView = (TextView) v.findViewById(R.id.value);
			valueView.setText(userAttr.value);
			valueView.setTextColor(Color.parseColor(userAttr.valueColor));
			valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.getDimen(userAttr.valueSize));
		}
	}
	
	public void setIconSize(int w,int h) {
		AppUtils.setViewSize(iconView, w, h);
	}
}
