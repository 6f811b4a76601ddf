/*
 * Lays out one download-source row (an icon, a stretched name and an action label) and picks its
 * tap behaviour from the AppInfoBuilder. A non-empty downloadUrl gives a 下载 label and a system
 * download. Otherwise the row gets a 查看 label and an InfoClickListener built from an empty
 * DetailInfo and the same info.
 */
package com.jalletia.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalletia.base.AppHelper;

import java.io.Serializable;

/**
 * 一个应用下载来源的一行：图标、名称和操作。有安装包地址的直接下载，否则打开来源页面。
 */
public class AppMainInfoView extends LinearLayout {

	public static class AppInfoBuilder implements Serializable {
		private static final long serialVersionUID = 1L;
		/**
		 * The fields start as empty strings, so the AppHelper.isEmpty checks below see a value
		 * rather than null.
		 */
		public String name = "";
		public String downloadUrl = "";
		public String iconUrl = "";
		public String link = "";
	}

	public AppMainInfoView(Context context, AppInfoBuilder info) {
		super(context);
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		int spacing = AppUtils.getDimen(R.dimen.normal_spacing);
		setPadding(spacing, spacing, spacing, spacing);

		ImageView icon = new ImageView(context);
		int iconSize = AppUtils.getDimen(R.dimen.dp40);
		addView(icon, iconSize, iconSize);
		// With no icon URL the launcher icon is shown directly; with one, an ImageLoader created
		// with the launcher icon resource displays the URL.
		if (AppHelper.isEmpty(info.iconUrl)) {
			icon.setImageResource(R.drawable.ic_launcher);
		} else {
			new ImageLoader(R.drawable.ic_launcher).display(icon, info.iconUrl);
		}

		TextView name = new TextView(context);
		name.setText(info.name);
		name.setPadding(spacing, 0, spacing, 0);
		// Width 0 with weight 1 lets the name take the space between the icon and the action
		// label.
		addView(name, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

		TextView action = new TextView(context);
		action.setTextColor(AppUtils.getColor(R.color.font_blue));
		addView(action);
		if (AppHelper.isEmpty(info.downloadUrl)) {
			action.setText("查看");
			setOnClickListener(new InfoClickListener(new AppDetailInfoActivity.DetailInfo(), info));
		} else {
			action.setText("下载");
			setOnClickListener(new ApkDownloadClickListener(info.downloadUrl));
		}
	}
}
