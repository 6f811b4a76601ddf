/*
 * Contract for a title view paired with an icon: set the text or icon background, or reach either
 * view directly.
 */
package com.jalletia.title_container;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 带图标的标题。
 */
public interface TitleWithIcon {
	void setTitle(String title);

	TextView getTitleView();

	void setIconBackground(int res);

	ImageView getIconView();
}
